/*
 * Turns a JSON array reply into a list of WenxuanOutputBean, parsing each element on its own, and
 * delivers the list to the WenxuanCallback stored by either getter. Both getters write the same
 * field, so whichever runs last receives the result.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.WenxuanCallback;
import com.obriren.input.WenxuanInputBean;
import com.obriren.output.WenxuanOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WenxuanConn extends HttpConn {

	/**
	 * Read by onResponse(JsonArray) and onError, so it must be set before either one runs.
	 */
	private WenxuanCallback wenxuanCallback;

	// 问卷系列
	public void getWenxuanxilie(WenxuanInputBean wib,
			WenxuanCallback wenxuanCallback) {
		this.wenxuanCallback = wenxuanCallback;
	}

	// 问卷类型
	public void getWenxuanleixing(WenxuanInputBean wib,
			WenxuanCallback wenxuanCallback) {
		this.wenxuanCallback = wenxuanCallback;
	}

	/**
	 * Object replies do nothing, and no callback fires for them.
	 */
	@Override
	public void onResponse(
			JsonElement response) {

	}

	@Override
	public void onResponse(
			JsonArray response) {
		// Each element is turned back into JSON text and parsed on its own, so the list keeps the
		// server's order; an empty array gives an empty list, which is still reported as success.
		Iterator<JsonElement> ite = response.iterator();
		List<WenxuanOutputBean> list = new ArrayList<WenxuanOutputBean>();
		while (ite.hasNext()) {
			list.add(jsonPaser.wenxuanStoB(ite.next().toString()));
		}
		wenxuanCallback.onWenxuanCallback(true, list);
	}

	/**
	 * Failure passes null instead of a list.
	 */
	@Override
	public void onError() {
		wenxuanCallback.onWenxuanCallback(false, null);
	}

}
