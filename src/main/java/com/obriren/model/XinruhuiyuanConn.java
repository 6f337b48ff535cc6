/*
 * Posts the input bean as JSON to SVC_8888_SHOP under newMemberList, parses the object reply into
 * a XinruhuiyuanOutputBean, and reports to the XinruhuiyuanCallback. Unlike most handlers here, it
 * checks a field of the reply before it reports success.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.XinruhuiyuanCallback;
import com.obriren.input.XinruhuiyuanInputBean;
import com.obriren.output.XinruhuiyuanOutputBean;

public class XinruhuiyuanConn extends HttpConn {

	XinruhuiyuanCallback xinruhuiyuanCallback;

	public void getXinruhuiyuan(XinruhuiyuanInputBean xib,
			XinruhuiyuanCallback xinruhuiyuanCallback) {
		this.xinruhuiyuanCallback = xinruhuiyuanCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.newMemberList, jsonPaser.xinruhuiyuanBtoS(xib));
	}

	@Override
	public void onResponse(
			JsonElement response) {
		XinruhuiyuanOutputBean xob = jsonPaser.xinruhuiyuanStoB(response
				.toString());
		// A success value of 0 means success: 0 passes the bean with true, while any other value,
		// such as 1, reports false and drops the parsed bean.
		if (xob.success == 0) {
			xinruhuiyuanCallback.onXinruhuiyuanCallback(true, xob);
		} else {
			xinruhuiyuanCallback.onXinruhuiyuanCallback(false, null);
		}
	}

	/**
	 * Array replies are ignored.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Transport failure looks the same to the callback as a nonzero success code: false and null.
	 */
	@Override
	public void onError() {
		xinruhuiyuanCallback.onXinruhuiyuanCallback(false, null);
	}

}
