/*
 * Posts a queryMemberDetail request to the SVC_8085 service and reports the reply to an
 * ISPointsVIPCallback. A JSON object reply is parsed with ISPointsVIPString2Bean and passed with
 * true, an error passes false with null, and array replies produce no callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ISPointsVIPCallback;
import com.obriren.input.ISPointsVIPRequestBean;

public class ISPointsVIPConn extends HttpConn {

	ISPointsVIPCallback mISPointsVIPCallback;

	/**
	 * The callback is stored before sendPost so that both result handlers can reach it.
	 */
	public void connect(ISPointsVIPRequestBean requestBean,ISPointsVIPCallback callback) {
		mISPointsVIPCallback = callback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryMemberDetail,
				jsonPaser.ISPointsVIPBean2String(requestBean));		
	}

	@Override
	public void onResponse(JsonElement response) {
		mISPointsVIPCallback.onISPointsVIPCallbackResponse(true, jsonPaser.ISPointsVIPString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {		
	}

	@Override
	public void onError() {
		mISPointsVIPCallback.onISPointsVIPCallbackResponse(false,null);
	}
}
