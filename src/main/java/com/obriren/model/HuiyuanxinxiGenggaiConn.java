/*
 * Posts a HuiyuanxinxiGenggaiInputBean to the updateProfile method of the SVC_8888_VIP service.
 * The reply object is read with the shared resultStoB converter rather than a type-specific one,
 * and it is passed on with true; a failed request gives false and null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanxinxiGenggaiCallback;
import com.obriren.input.HuiyuanxinxiGenggaiInputBean;

public class HuiyuanxinxiGenggaiConn extends HttpConn{
	HuiyuanxinxiGenggaiCallback huiyuanxinxiGenggaiCallback;

	public void huiyuanxinxiGenggai(HuiyuanxinxiGenggaiInputBean hgib,
			HuiyuanxinxiGenggaiCallback huiyuanxinxiGenggaiCallback) {
		this.huiyuanxinxiGenggaiCallback = huiyuanxinxiGenggaiCallback;
		sendPost(HttpCmd.SVC_8888_VIP, HttpCmd.updateProfile, jsonPaser.huiyuanxinxiGenggaiBtoS(hgib));
	}

	@Override
	public void onResponse(JsonElement element) {
		// element.toString() re-serializes "d" so that the string-based converter can parse it
		// again into a bean.
		huiyuanxinxiGenggaiCallback.onHuiyuanxinxiGenggaiCallback(true, jsonPaser.resultStoB(element.toString()));
	}

	@Override
	public void onResponse(JsonArray array) {
	}

	@Override
	public void onError() {
		huiyuanxinxiGenggaiCallback.onHuiyuanxinxiGenggaiCallback(false, null);
	}
}
