/*
 * Sends a top10integral query to the SVC_8888_BUSINESS service and reports the parsed JSON object
 * reply to a JifenpaimingchaxunCallback, or false with null on error. The handlers are declared
 * before paimingChaxun, which stores the callback that both of them call.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenpaimingchaxunCallback;
import com.obriren.input.JifenpaimingchaxunInputBean;

public class JifenpaimingchaxunConn extends HttpConn {

	private JifenpaimingchaxunCallback callback;

	@Override
	public void onResponse(JsonElement response) {
		callback.onJifenpaimingchaxunCallback(true, jsonPaser.jifenpaimingchaxunStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		callback.onJifenpaimingchaxunCallback(false, null);
	}

	public void paimingChaxun(JifenpaimingchaxunInputBean ib, JifenpaimingchaxunCallback callback) {
		this.callback = callback;
		sendPost(HttpCmd.SVC_8888_BUSINESS, HttpCmd.top10integral, jsonPaser.jifenpaimingchaxunBtoS(ib));
	}
}
