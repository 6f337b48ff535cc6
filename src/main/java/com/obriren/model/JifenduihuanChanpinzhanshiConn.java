/*
 * Requests the memberExchangeProducts list from the SVC_8085 service and returns the parsed reply
 * through a JifenduihuanChanpinzhanshiCallback. The request method stores the callback before
 * posting. onResponse parses a JSON object reply with jifenduihuanChanpinzhanshiBtos and reports
 * true, onError reports false with null, and array replies produce no callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenduihuanChanpinzhanshiCallback;
import com.obriren.input.JifenduihuanChanpinzhanshiInputBean;

public class JifenduihuanChanpinzhanshiConn extends HttpConn {
	JifenduihuanChanpinzhanshiCallback jifenduihuanChanpinzhanshiCallback;

	public void getJifenduihuanChanpinzhanshi(JifenduihuanChanpinzhanshiInputBean jcib,
			JifenduihuanChanpinzhanshiCallback jifenduihuanChanpinzhanshiCallback) {
		this.jifenduihuanChanpinzhanshiCallback = jifenduihuanChanpinzhanshiCallback;

		sendPost(HttpCmd.SVC_8085, HttpCmd.memberExchangeProducts,
				jsonPaser.jifenduihuanChanpinzhanshiBtoS(jcib));
	}

	@Override
	public void onResponse(JsonElement response) {

		jifenduihuanChanpinzhanshiCallback.onJinfenduihuanChanpinzhanshiCallback(true,
				jsonPaser.jifenduihuanChanpinzhanshiBtos(response.toString()));

	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		jifenduihuanChanpinzhanshiCallback.onJinfenduihuanChanpinzhanshiCallback(false, null);
	}
}
