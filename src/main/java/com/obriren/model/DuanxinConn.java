/*
 * Posts an SMS request to the 8085 service and returns the parsed reply through the callback;
 * array replies are ignored.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.DuanxinCallback;
import com.obriren.input.DuanxinInputBean;

public class DuanxinConn extends HttpConn {
	DuanxinCallback duanxinCallback;

	/**
	 * 
	 * @param DuanxinInputBean
	 *            dib, DuanxinCallback duanxinCallback 短信积分密码获取
	 */
	public void sendMsg(DuanxinInputBean dib, DuanxinCallback duanxinCallback) {
		// Set first because the handlers read it after the post.
		this.duanxinCallback = duanxinCallback;
		String json = jsonPaser.duanxinBeanBtoS(dib);
		this.sendPost(HttpCmd.SVC_8085, HttpCmd.smsRequest, json);
	}

	@Override
	public void onResponse(JsonElement response) {
		duanxinCallback.onDuanxinCallback(true,
				jsonPaser.duanxinStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		duanxinCallback.onDuanxinCallback(false, null);
	}

}
