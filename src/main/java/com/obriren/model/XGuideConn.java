/*
 * Posts the request bean, turned into JSON by jsonPaser, to SVC_8085 under the XGuide command, and
 * passes the parsed object reply to the XGuideCallback that xGuideConn stored. Each reply is
 * logged at error level before it is handled.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.Logger;
import com.obriren.callback.XGuideCallback;
import com.obriren.input.XGuideRequestBean;

public class XGuideConn extends HttpConn {

	XGuideCallback mXGuideCallback;

	public void xGuideConn(XGuideRequestBean requestBean,
			XGuideCallback callback) {
		mXGuideCallback = callback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.XGuide, jsonPaser.XGuideBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		// Logs the full reply before parsing, so the raw text is visible even if parsing throws.
		Logger.e("response: " + response);
		mXGuideCallback.onXGuideResponse(true,
				jsonPaser.XGuideString2Bean(response.toString()));
	}

	/**
	 * An array reply is only logged, and the callback is never called for it.
	 */
	@Override
	public void onResponse(JsonArray response) {
		Logger.e("response: " + response);
	}

	/**
	 * Failure passes false and a null bean.
	 */
	@Override
	public void onError() {
		mXGuideCallback.onXGuideResponse(false, null);
	}

}
