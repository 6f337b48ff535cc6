/*
 * Posts a storeIntegralChange request to the SVC_8888_BUSINESS service and reports an integer
 * status, not a boolean, to a JifenduihuanqkCallback.
 */
package com.obriren.model;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenduihuanqkCallback;
import com.obriren.input.JifenduihuanqkInputBean;
import com.obriren.output.JifenduihuanqkOutputBean;

public class JifenduihuanqkConn extends HttpConn {
	private static String TAG = "JifenduihuanqkConn";

	JifenduihuanqkCallback jifenduihuanqkCallback;

	public void jifenduihuanqk(JifenduihuanqkInputBean jib, JifenduihuanqkCallback jifenduihuanqkCallback) {
		Log.i(TAG, "jifenduihuanqk");
		this.jifenduihuanqkCallback = jifenduihuanqkCallback;
		sendPost(HttpCmd.SVC_8888_BUSINESS, HttpCmd.storeIntegralChange, jsonPaser.jifenduihuanqkBtoS(jib));
	}

	@Override
	public void onResponse(JsonElement response) {
		JifenduihuanqkOutputBean job = jsonPaser.jifenduihuanqkStoB(response.toString());
		// Only status 1 delivers the bean; any other code is passed through with null, so success
		// 2 gives (2, null).
		if (job.success==1) {
			jifenduihuanqkCallback.onJifenduihuanqkCallback(job.success, job);
		}else {
			jifenduihuanqkCallback.onJifenduihuanqkCallback(job.success, null);
		}
	}

	@Override
	public void onError() {
		// Errors report 0, so the callback cannot tell a server status of 0 from a transport
		// failure.
		jifenduihuanqkCallback.onJifenduihuanqkCallback(0, null);
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

}
