/*
 * Keeps a JingpinjibentijiaoCallback and reports replies to onJingpinjibentijiao. A JSON object
 * reply is parsed with jingpinjibentijiaoStoB and sent with true, an error sends false with null,
 * and array replies are ignored.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JingpinjibentijiaoCallback;
import com.obriren.input.JingpinjibentijiaoInputBean;

public class JingpinjibentijiaoConn extends HttpConn {

	JingpinjibentijiaoCallback jingpinjibentijiaoCallback;

	/**
	 * Stores the callback that both handlers call.
	 */
	public void tijiaoJingpinjiben(JingpinjibentijiaoInputBean jib,
			JingpinjibentijiaoCallback jingpinjibentijiaoCallback) {
		this.jingpinjibentijiaoCallback = jingpinjibentijiaoCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		jingpinjibentijiaoCallback.onJingpinjibentijiao(true, jsonPaser.jingpinjibentijiaoStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		jingpinjibentijiaoCallback.onJingpinjibentijiao(false, null);
	}

}
