/*
 * Sends a HuiyuanxinxiInputBean to the profile method of the SVC_8888_VIP service and passes the
 * "d" object, converted by huiyuanxinxiStoB, to the stored callback. The callback gets true and
 * the bean on success, and false and null on error.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanxinxiCallback;
import com.obriren.input.HuiyuanxinxiInputBean;

public class HuiyuanxinxiConn extends HttpConn {
	HuiyuanxinxiCallback huiyuanxinxiCallback;

	public void getHuiyuanxinxi(HuiyuanxinxiInputBean hib,
			HuiyuanxinxiCallback huiyuanxinxiCallback) {
		// Saved before the request starts so that onResponse and onError, which run later on the
		// handler's thread, can reach it.
		this.huiyuanxinxiCallback = huiyuanxinxiCallback;
		sendPost(HttpCmd.SVC_8888_VIP, HttpCmd.profile, jsonPaser.huiyuanxinxiBtoS(hib));
	}

	@Override
	public void onResponse(JsonElement element) {
		huiyuanxinxiCallback.onHuiyuanxinxiCallback(true, jsonPaser.huiyuanxinxiStoB(element.toString()));
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		huiyuanxinxiCallback.onHuiyuanxinxiCallback(false, null);
	}
}
