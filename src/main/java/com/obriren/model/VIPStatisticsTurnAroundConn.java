/*
 * Posts a member turnaround query to SVC_8085 under queryMemberReturn, using JSON built by
 * jsonPaser, and passes the parsed object reply to a VipStatisticsTurnAroundCallback. The callback
 * is kept in a field that both onResponse and onError read, so it must be set by vipStatisticsConn
 * before any reply arrives, and a second call replaces it.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.VipStatisticsTurnAroundCallback;
import com.obriren.input.VipStatisticsTurnAroundRequestBean;

public class VIPStatisticsTurnAroundConn extends HttpConn {

	VipStatisticsTurnAroundCallback mVipStatisticsTurnAroundCallback;

	public void vipStatisticsConn(
			VipStatisticsTurnAroundRequestBean argsBean,
			VipStatisticsTurnAroundCallback vipStatisticsCallback) {
		mVipStatisticsTurnAroundCallback = vipStatisticsCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryMemberReturn,
				jsonPaser.VIPStatisticsTurnAroundBean2String(argsBean));
	}

	/**
	 * The object reply is turned back into text and parsed by jsonPaser; true is passed for every
	 * object reply.
	 */
	@Override
	public void onResponse(JsonElement response) {
		mVipStatisticsTurnAroundCallback.onVipStatisticsTurnAround(true,
				jsonPaser.VIPStatisticsTurnAroundString2Bean(response.toString()));
	}

	/**
	 * Errors deliver false with a null bean.
	 */
	@Override
	public void onError() {
		mVipStatisticsTurnAroundCallback.onVipStatisticsTurnAround(false, null);
	}

	/**
	 * Array replies are ignored and the callback is not called.
	 */
	@Override
	public void onResponse(JsonArray response) {
		

	}
}
