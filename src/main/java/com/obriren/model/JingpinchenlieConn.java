/*
 * Holds a JingpinchenlieCallback and passes it the outcome of a reply: the bean from resultStoB
 * with true for a JSON object, or false with null on error.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JingpinchenlieCallback;
import com.obriren.input.JingpinchenlieInputBean;

public class JingpinchenlieConn extends HttpConn {

	JingpinchenlieCallback jingpinchenlieCallback;

	/**
	 * Sets the callback that both handlers read; they would throw if it were still null when a
	 * reply or an error arrived.
	 */
	public void saveJingpinchenlie(JingpinchenlieInputBean jib, JingpinchenlieCallback jingpinchenlieCallback) {
		this.jingpinchenlieCallback = jingpinchenlieCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		jingpinchenlieCallback.onJingpinchenlieCallback(true, jsonPaser.resultStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		jingpinchenlieCallback.onJingpinchenlieCallback(false, null);
	}

}
