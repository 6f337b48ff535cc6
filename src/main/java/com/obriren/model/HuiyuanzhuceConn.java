/*
 * Serializes a HuiyuanzhuceInputBean, posts it to the register method of the SVC_8085 service, and
 * reports the "d" object read by resultStoB to the stored callback with true. When the request
 * fails, the callback gets false and null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanzhuceCallback;
import com.obriren.input.HuiyuanzhuceInputBean;

public class HuiyuanzhuceConn extends HttpConn{
	HuiyuanzhuceCallback huiyuanzhuceCallback;

	public void huiyuanzhuce(HuiyuanzhuceInputBean hib,
			HuiyuanzhuceCallback huiyuanzhuceCallback) {
		// One callback per instance, overwritten by every call.
		this.huiyuanzhuceCallback = huiyuanzhuceCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.register, jsonPaser.huiyuanzhuceBtoS(hib));
	}

	@Override
	public void onResponse(JsonElement element) {
		huiyuanzhuceCallback.onHuiyuanzhuceCallback(true, jsonPaser.resultStoB(element.toString()));
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		huiyuanzhuceCallback.onHuiyuanzhuceCallback(false, null);
	}
}
