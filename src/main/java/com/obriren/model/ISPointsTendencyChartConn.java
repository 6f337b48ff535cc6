/*
 * Posts an ISPointsTendencyChartRequestBean to the queryShopScore method of the SVC_8085 service.
 * The object-valued "d" is converted by ISPointsTendencyChartString2Bean and given to the callback
 * with true; any failure reported by the base class gives false and null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ISPointsTendencyChartCallback;
import com.obriren.input.ISPointsTendencyChartRequestBean;

public class ISPointsTendencyChartConn extends HttpConn {
	ISPointsTendencyChartCallback mISPointsTendencyChartCallback;

	public void connect(ISPointsTendencyChartRequestBean bean,
			ISPointsTendencyChartCallback callback) {
		mISPointsTendencyChartCallback = callback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.queryShopScore, jsonPaser.ISPointsTendencyChartBean2String(bean));
	}

	@Override
	public void onResponse(JsonElement element) {
		mISPointsTendencyChartCallback.onISPointsTendencyChartResponse(true,
				jsonPaser.ISPointsTendencyChartString2Bean(element.toString()));
	}

	/**
	 * Empty, so an array-valued "d" ends the request without the callback being called.
	 */
	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		mISPointsTendencyChartCallback.onISPointsTendencyChartResponse(false, null);
	}
}
