/*
 * Turns a JSON array reply into a list of visit-record beans and reports it through the stored
 * callback; on error it reports false and null. getBaifangjilu only records the callback for those
 * handlers and issues no request itself.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.BaifangjiluCallback;
import com.obriren.input.BaifangjiluInputBean;
import com.obriren.output.BaifangjiluOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaifangjiluConn extends HttpConn {
	BaifangjiluCallback baifangjiluCallback;

	/**
	 * 
	 * @param BaifangjiluInputBean
	 *            bib, BaifangjiluCallback baifangjiluCallback 拜访记录
	 */
	public void getBaifangjilu(BaifangjiluInputBean bib,
			BaifangjiluCallback baifangjiluCallback) {
		// bib没用
		this.baifangjiluCallback = baifangjiluCallback;
	}

	@Override
	public void onResponse(JsonElement response) {

	}

	@Override
	public void onResponse(JsonArray response) {
		// Each element is turned back into JSON text and parsed on its own, so the list keeps the
		// reply's order; an empty array yields an empty list, still reported as success.
		List<BaifangjiluOutputBean> baifangjiluOutputBeanList = new ArrayList<BaifangjiluOutputBean>();
		Iterator<JsonElement> iterator = response.iterator();
		while (iterator.hasNext()) {
			String baifangjiluString = iterator.next().toString();
			BaifangjiluOutputBean baifangjiluOutputBean = jsonPaser
					.baifangjiluStoB(baifangjiluString);
			baifangjiluOutputBeanList.add(baifangjiluOutputBean);
		}
		baifangjiluCallback.onBaifangjilu(true, baifangjiluOutputBeanList);
	}

	@Override
	public void onError() {
		// Failure passes null rather than an empty list, so callers must check the flag first.
		baifangjiluCallback.onBaifangjilu(false, null);
	}

}
