/*
 * Serializes a HuiyuanchaxunInputBean, posts it to the queryMemberInfo method of the SVC_8085
 * service, and hands the converted "d" object to the stored callback with true, or false and null
 * when the request fails.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanchaxunCallback;
import com.obriren.input.HuiyuanchaxunInputBean;

public class HuiyuanchaxunConn extends HttpConn {
	private HuiyuanchaxunCallback huiyuanchaxunCallback;

	public void huiyuanchaxun(HuiyuanchaxunInputBean hib, HuiyuanchaxunCallback huiyuanchaxunCallback) {
		// Stored before sendPost, so a call dropped while another request runs still replaces the
		// callback that receives that request's result.
		this.huiyuanchaxunCallback = huiyuanchaxunCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryMemberInfo, jsonPaser.huiyuanchaxunBtoS(hib));
	}

	@Override
	public void onResponse(JsonElement element) {
		huiyuanchaxunCallback.onHuiyuanchaxunCallback(true, jsonPaser.huiyuanchaxunStoB(element.toString()));
	}

	/**
	 * An array-valued "d" is ignored here, so the callback is not called in that case.
	 */
	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		huiyuanchaxunCallback.onHuiyuanchaxunCallback(false, null);
	}
}
