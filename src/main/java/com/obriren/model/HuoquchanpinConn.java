/*
 * Asks the SVC_8888_BUSINESS service's getproductlist method for products with no request body.
 * Each element of the array-valued "d" is converted into a HuoquchanpinOutputBean, and the list is
 * passed to the callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuoquchanpinCallback;
import com.obriren.output.HuoquchanpinOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HuoquchanpinConn extends HttpConn {
	HuoquchanpinCallback huoquchanpinCallback;

	public void huoquchanpin(HuoquchanpinCallback callback) {
		this.huoquchanpinCallback = callback;
		// The null json means no body is attached, so the "msg" wrapping the base class applies to
		// this service path is never used.
		sendPost(HttpCmd.SVC_8888_BUSINESS, HttpCmd.getproductlist, null);
	}

	@Override
	public void onResponse(JsonElement element) {
	}

	@Override
	public void onResponse(JsonArray array) {
		// Elements keep the array's order; an empty array still reports true with an empty list.
		List<HuoquchanpinOutputBean> list = new ArrayList<HuoquchanpinOutputBean>();
		Iterator<JsonElement> ite = array.iterator();
		while (ite.hasNext()) {
			list.add(jsonPaser.huoquchanpinStoB(ite.next().toString()));
		}
		huoquchanpinCallback.onHuoquchanpinCallback(true, list);
	}

	@Override
	public void onError() {
		huoquchanpinCallback.onHuoquchanpinCallback(false, null);
	}
}
