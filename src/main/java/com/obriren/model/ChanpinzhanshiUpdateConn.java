/*
 * Posts a product-list update check to the info-display service and returns one parsed bean
 * through the callback. Only the JSON element handler acts, so an array reply never reaches the
 * callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChanpinzhanshiUpdateCallback;
import com.obriren.input.ChanpinzhanshiUpdateInputBean;
import com.obriren.output.ChanpinzhanshiUpdateOutputBean;

public class ChanpinzhanshiUpdateConn extends HttpConn {
	ChanpinzhanshiUpdateCallback chanpinzhanshiUpdateCallback;

	/**
	 * 
	 * @param ChanpinzhanshiUpdateInputBean
	 *            cuib, ChanpinzhanshiUpdateCallback chanpinzhanshiUpdateCallback
	 *            信息展示-产品展示更新
	 */

	public void checkChanpinzhanshiUpdate(ChanpinzhanshiUpdateInputBean cuib,
			ChanpinzhanshiUpdateCallback chanpinzhanshiUpdateCallback) {
		// Stored before sending because both handlers read it.
		this.chanpinzhanshiUpdateCallback = chanpinzhanshiUpdateCallback;
		String json = jsonPaser.chanpinzhanshiUpdateBtoS(cuib);
		this.sendPost(HttpCmd.SVC_8888_INFODISPLAY,
				HttpCmd.productListUpdate, json);
	}

	@Override
	public void onResponse(JsonElement response) {
		// The whole element is serialised back to text and parsed into a single update bean.
		ChanpinzhanshiUpdateOutputBean chanpinzhanshiUpdateOutputBean = jsonPaser
				.chanpinzhanshiUpdateStoB(response.toString());

		chanpinzhanshiUpdateCallback.onChanpinzhanshiUpdate(true,
				chanpinzhanshiUpdateOutputBean);
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		chanpinzhanshiUpdateCallback.onChanpinzhanshiUpdate(false, null);
	}

}
