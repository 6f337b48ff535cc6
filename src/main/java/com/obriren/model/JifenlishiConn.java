/*
 * Requests point history with the pointHistory command on the SVC_8888_SHOP service and returns a
 * JifenlishiOutputBean to a JifenlishiCallback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenlishiCallback;
import com.obriren.input.JifenlishiInputBean;
import com.obriren.output.JifenlishiOutputBean;

public class JifenlishiConn extends HttpConn {

	JifenlishiCallback jifenlishiCallback;

	/**
	 * 查询经销商积分历史
	 * 
	 * @param jib
	 * @param jifenlishiCallback
	 */
	public void getJifenlishi(JifenlishiInputBean jib, JifenlishiCallback jifenlishiCallback) {
		this.jifenlishiCallback = jifenlishiCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.pointHistory, jsonPaser.jifenlishiBtoS(jib));
	}

	@Override
	public void onResponse(JsonElement response) {
		JifenlishiOutputBean job = jsonPaser.jifenlishiStoB(response.toString());
		// Here success 0 means the request worked. Any other value reports false with null, just
		// as an error does, so the callback never receives the failing bean.
		if (job.success == 0) {
			jifenlishiCallback.onJifenlishiCallback(true, job);
		} else {
			jifenlishiCallback.onJifenlishiCallback(false, null);
		}
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		jifenlishiCallback.onJifenlishiCallback(false, null);
	}

}
