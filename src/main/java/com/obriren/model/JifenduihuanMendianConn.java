/*
 * Posts a shopexchangepoint request to the SVC_7878 service and hands the result to a
 * JifenduihuanMendianCallback through onshopexchangePoint. Both result paths call the stored
 * callback: a parsed JSON object reply goes with true, and an error sends null with false.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenduihuanMendianCallback;
import com.obriren.input.JifenduihuanMendianInputBean;

public class JifenduihuanMendianConn extends HttpConn {
	JifenduihuanMendianCallback jifenduihuanMendianCallback;
	public void jifenduihuanMendian(JifenduihuanMendianInputBean jmib,JifenduihuanMendianCallback jifenduihuanMendianCallback){
		this.jifenduihuanMendianCallback = jifenduihuanMendianCallback;
		sendPost(HttpCmd.SVC_7878, HttpCmd.shopexchangepoint, jsonPaser.jifenduihuanMendianBtoS(jmib));
	}

	@Override
	public void onResponse(JsonElement response) {
		jifenduihuanMendianCallback.onshopexchangePoint(true, jsonPaser.jifenduihuanMendianBtos(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		jifenduihuanMendianCallback.onshopexchangePoint(false, null);
	}

}
