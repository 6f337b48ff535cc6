/*
 * Posts a HuiyuanziliaoInputBean to the memberList method of the SVC_8888_SHOP service and
 * converts the "d" object into a HuiyuanziliaoOutputBean. The reply's success field then decides
 * what the callback receives, so even a delivered reply can be reported as a failure.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanziliaoCallback;
import com.obriren.input.HuiyuanziliaoInputBean;
import com.obriren.output.HuiyuanziliaoOutputBean;

public class HuiyuanziliaoConn extends HttpConn{
	HuiyuanziliaoCallback hHuiyuanziliaoCallback;

	public void getHuiyuanziliao(HuiyuanziliaoInputBean hib,
			HuiyuanziliaoCallback hHuiyuanziliaoCallback) {
		this.hHuiyuanziliaoCallback = hHuiyuanziliaoCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.memberList, jsonPaser.huiyuanziliaoBtoS(hib));
	}

	@Override
	public void onResponse(JsonElement element) {
		HuiyuanziliaoOutputBean hob = jsonPaser.huiyuanziliaoStoB(element.toString());
		// A success value of 0 passes the bean with true; any other value, for example 1, reports
		// false and null, the same as a failed request.
		if(hob.success == 0){
			hHuiyuanziliaoCallback.onHuiyuanziliaoCallback(true, hob);
		}else{
			hHuiyuanziliaoCallback.onHuiyuanziliaoCallback(false, null);
		}
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		hHuiyuanziliaoCallback.onHuiyuanziliaoCallback(false, null);
	}
}
