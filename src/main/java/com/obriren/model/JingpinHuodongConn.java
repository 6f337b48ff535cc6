/*
 * Holds a JingpinHuodongCallback and reports server replies to it. A JSON object reply is parsed
 * with resultStoB and passed with true, and an error passes false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JingpinHuodongCallback;
import com.obriren.input.JingpinHuodongInputBean;

public class JingpinHuodongConn extends HttpConn {

	JingpinHuodongCallback jingpinHuodongCallback;

	/**
	 * Sets the callback that both handlers dereference, so it has to run before either of them
	 * fires.
	 */
	public void savejingpinHuodong(JingpinHuodongInputBean jib, JingpinHuodongCallback jingpinHuodongCallback) {
		this.jingpinHuodongCallback = jingpinHuodongCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		jingpinHuodongCallback.onJingpinHuodongCallback(true, jsonPaser.resultStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		jingpinHuodongCallback.onJingpinHuodongCallback(false, null);
	}

}
