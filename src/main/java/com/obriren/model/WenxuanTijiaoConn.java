/*
 * Passes the outcome of a questionnaire submission to the WenxuanTijiaoCallback stored by
 * wenxuantijiao, parsing object replies with jsonPaser.resultStoB.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.WenxuanTijiaoCallback;
import com.obriren.input.WenxuanTijiaoInputBean;

public class WenxuanTijiaoConn extends HttpConn {

	WenxuanTijiaoCallback wenxuanTijiaoCallback;

	public void wenxuantijiao(WenxuanTijiaoInputBean wtib,
			WenxuanTijiaoCallback wenxuanTijiaoCallback) {
		this.wenxuanTijiaoCallback = wenxuanTijiaoCallback;
	}

	/**
	 * true is passed for every object reply; any status field inside the parsed result is left for
	 * the callback to check.
	 */
	@Override
	public void onResponse(
			JsonElement response) {
		wenxuanTijiaoCallback.onwenxuanTijiao(true,
				jsonPaser.resultStoB(response.toString()));
	}

	/**
	 * Array replies are ignored.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Failure passes false and a null result.
	 */
	@Override
	public void onError() {
		wenxuanTijiaoCallback.onwenxuanTijiao(false, null);
	}

}
