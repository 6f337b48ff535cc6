/*
 * Posts the request bean as JSON to the 8085 encrypt endpoint and hands the parsed reply to the
 * stored callback, or false and null on error.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.EncryptCallback;
import com.obriren.input.EncryptRequestBean;

public class EncryptConn extends HttpConn {
	EncryptCallback mEncryptCallback;

	/**
	 * 
	 * @param EncryptRequestBean
	 *            bib, EncryptCallback callback 加密方法
	 */
	public void connect(EncryptRequestBean bib,
			EncryptCallback callback) {
		this.mEncryptCallback = callback;

		// Serialisation happens inline after the callback is stored, so a reply finds its target.
		sendPost(HttpCmd.SVC_8085, HttpCmd.encrypt,
				jsonPaser.EncryptBean2String(bib));
	}

	@Override
	public void onResponse(JsonElement response) {

		mEncryptCallback.onEncryptResponse(true,
				jsonPaser.EncryptString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		mEncryptCallback.onEncryptResponse(false, null);

	}

}
