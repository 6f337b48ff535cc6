/*
 * Posts a READMERequestBean to the apiREADME command on the info display service and reports the
 * parsed object reply to the READMECallback. Array replies are ignored; errors report false with
 * null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.READMECallback;
import com.obriren.input.READMERequestBean;

public class READMEConn extends HttpConn{
	READMECallback mReadmeCallback;
	
	public void readmeConn(READMERequestBean requestBean, READMECallback readmeCallback)
	{
		// Assigned before the request so that either hook can reach it.
		mReadmeCallback = readmeCallback;
		sendPost(HttpCmd.SVC_8888_INFODISPLAY,HttpCmd.apiREADME, jsonPaser.READMEBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		mReadmeCallback.onREADMEResponse(true, jsonPaser.READMEString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mReadmeCallback.onREADMEResponse(false, null);
	}
}
