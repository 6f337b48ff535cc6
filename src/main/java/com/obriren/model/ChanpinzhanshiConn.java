/*
 * Requests the product list from the info-display service and returns it as beans through the
 * callback. The steps are: store the callback, serialise the input bean, then post. Only the array
 * handler acts on a reply; the element handler is empty.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChanpinzhanshiCallback;
import com.obriren.input.ChanpinzhanshiInputBean;
import com.obriren.output.ChanpinzhanshiOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChanpinzhanshiConn extends HttpConn {
	ChanpinzhanshiCallback chanpinzhanshiCallback;

	/**
	 * 
	 * @param ChanpinzhanshiInputBean
	 *            cib, ChanpinzhanshiCallback chanpinzhanshiCallback 信息展示-产品展示
	 */
	public void getChanpinzhanshi(ChanpinzhanshiInputBean cib,
			ChanpinzhanshiCallback chanpinzhanshiCallback) {
		// Set before posting so that a reply arriving quickly still finds the callback.
		this.chanpinzhanshiCallback = chanpinzhanshiCallback;
		String json = jsonPaser.chanpinzhanshiBtoS(cib);
		this.sendPost(HttpCmd.SVC_8888_INFODISPLAY, HttpCmd.productList, json);
	}

	@Override
	public void onResponse(JsonElement response) {

	}

	@Override
	public void onResponse(JsonArray response) {
		// An empty array gives an empty list and still reports success; a failed call gives null
		// instead.
		List<ChanpinzhanshiOutputBean> chanpinzhanshiOutputBeanList = new ArrayList<ChanpinzhanshiOutputBean>();
		Iterator<JsonElement> iterator = response.iterator();
		while (iterator.hasNext()) {
			String chanpinzhanshiOutputString = iterator.next().toString();
			ChanpinzhanshiOutputBean chanpinzhanshiOutputBean = jsonPaser
					.chanpinzhanshiStoB(chanpinzhanshiOutputString);
			chanpinzhanshiOutputBeanList.add(chanpinzhanshiOutputBean);
		}

		chanpinzhanshiCallback.onChanpinzhanshi(true,
				chanpinzhanshiOutputBeanList);
	}

	@Override
	public void onError() {
		chanpinzhanshiCallback.onChanpinzhanshi(false, null);
	}
}
