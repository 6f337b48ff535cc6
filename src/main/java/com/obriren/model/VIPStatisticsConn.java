/*
 * Posts a member-statistics request to the SVC_8085 service under the queryMember command, with
 * the argument bean turned into JSON by jsonPaser, and passes the parsed reply to a
 * VIPStatisticsCallback. Both handlers read the callback field that vipStatisticsConn sets, so a
 * later call replaces the callback for any reply still pending.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.VIPStatisticsCallback;
import com.obriren.input.VIPStatisticsRequestArgsBean;

public class VIPStatisticsConn extends HttpConn {

	VIPStatisticsCallback mVIPStatisticsCallback;

	public void vipStatisticsConn(VIPStatisticsRequestArgsBean argsBean,
			VIPStatisticsCallback vipStatisticsCallback) {
		mVIPStatisticsCallback = vipStatisticsCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryMember,
				jsonPaser.VIPStatisticsBean2String(argsBean));
	}

	/**
	 * The JSON object is turned back into text and parsed by jsonPaser into the result bean, which
	 * is passed along with true.
	 */
	@Override
	public void onResponse(JsonElement response) {
		mVIPStatisticsCallback.onVIPStatisticsCallback(true,
				jsonPaser.VIPStatisticsString2Bean(response.toString()));
	}

	/**
	 * On failure the callback gets false and a null bean, so callers must check the flag before
	 * using the result.
	 */
	@Override
	public void onError() {
		mVIPStatisticsCallback.onVIPStatisticsCallback(false, null);
	}

	/**
	 * A JSON array reply triggers no callback.
	 */
	@Override
	public void onResponse(JsonArray response) {
		

	}
}
