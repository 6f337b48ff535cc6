/*
 * Converts an ISPointsQueryRequestBean to JSON, posts it to the queryShopScoreDetail method of the
 * SVC_8085 service, and passes the converted "d" object to the ISPointsQueryCallback with true, or
 * false and null on error.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ISPointsQueryCallback;
import com.obriren.input.ISPointsQueryRequestBean;

public class ISPointsQueryConn extends HttpConn {
	ISPointsQueryCallback mISPointsQueryCallback;

	public void connect(ISPointsQueryRequestBean isRequestBean, ISPointsQueryCallback callback) {
		// Set before sendPost, so whichever request finishes next reports to the most recently
		// supplied callback.
		mISPointsQueryCallback = callback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryShopScoreDetail, jsonPaser.ISPointsQueryBean2String(isRequestBean));
	}

	@Override
	public void onResponse(JsonElement element) {
		mISPointsQueryCallback.onISPointsQueryCallbackResponse(true,
				jsonPaser.ISPointsQueryString2Bean(element.toString()));
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		mISPointsQueryCallback.onISPointsQueryCallbackResponse(false, null);
	}
}
