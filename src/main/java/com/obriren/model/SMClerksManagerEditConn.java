package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.SMClerksManagerEditCallback;
import com.obriren.input.SMClerksManagerEditRequestBean;

/**
 * Edits a store clerk. Shares the store clerk service path with the add and query connections.
 */
public class SMClerksManagerEditConn extends HttpConn{
	SMClerksManagerEditCallback mReadmeCallback;
	
	public void SMClerksManagerEditConn(SMClerksManagerEditRequestBean requestBean, SMClerksManagerEditCallback readmeCallback)
	{
		mReadmeCallback = readmeCallback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.editStoreMan, jsonPaser.SMClerksManagerEditBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		// Success is reported for any object reply. Outcome details stay in the parsed bean.
		mReadmeCallback.onSMClerksManagerEditResponse(true, jsonPaser.SMClerksManagerEditString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mReadmeCallback.onSMClerksManagerEditResponse(false, null);
	}
}
