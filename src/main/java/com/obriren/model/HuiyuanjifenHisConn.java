/*
 * Posts a HuiyuanjifenHisInputBean as JSON to the memberHistoryScore method of the SVC_8085
 * service. It reports the converted "d" object to a VIPPointsHistoryCallback, with false and null
 * on any failure the base class signals.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.VIPPointsHistoryCallback;
import com.obriren.input.HuiyuanjifenHisInputBean;

public class HuiyuanjifenHisConn extends HttpConn{
	VIPPointsHistoryCallback huiyuanjifenhisCallback;

	public void getHuiyuanjifenHis(HuiyuanjifenHisInputBean hhisib,
			VIPPointsHistoryCallback huiyuanjifenhisCallback) {
		this.huiyuanjifenhisCallback = huiyuanjifenhisCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.memberHistoryScore, jsonPaser.huiyuanjifenhisBtoS(hhisib));
	}

	@Override
	public void onResponse(JsonElement element) {
		huiyuanjifenhisCallback.onVIPPointsHistoryCallback(true, jsonPaser.huiyuanjifenhisStoB(element.toString()));
	}

	@Override
	public void onError() {
		huiyuanjifenhisCallback.onVIPPointsHistoryCallback(false, null);
	}

	/**
	 * Only an object-valued "d" reaches the callback; an array reply produces no call at all.
	 */
	@Override
	public void onResponse(JsonArray array) {
	}

}
