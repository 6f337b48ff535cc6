/*
 * Converts a VIPPointsExchangeInputBean to JSON and posts it to the point method of the SVC_8085
 * service. The object reply is turned into a bean and passed to the callback with true; on failure
 * the callback gets false and null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanjifenChaxunCallback;
import com.obriren.input.VIPPointsExchangeInputBean;

public class HuiyuanjifenChaxunConn extends HttpConn {
	HuiyuanjifenChaxunCallback huiyuanjifenChaxunCallback;

	public void huiyuanjifenChaxun(VIPPointsExchangeInputBean hcib,
			HuiyuanjifenChaxunCallback huiyuanjifenChaxunCallback) {
		// Replaced on every call, even when sendPost drops the request because one is already
		// running on this instance.
		this.huiyuanjifenChaxunCallback = huiyuanjifenChaxunCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.point,
				jsonPaser.huiyuanjifenChaxunBtoS(hcib));
	}

	@Override
	public void onResponse(JsonElement element) {
		huiyuanjifenChaxunCallback.onHuiyuanjifenChaxunCallback(true,
				jsonPaser.huiyuanjifenChaxunStoB(element.toString()));
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		huiyuanjifenChaxunCallback.onHuiyuanjifenChaxunCallback(false, null);
	}
}
