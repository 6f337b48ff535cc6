/*
 * Parses a JSON object reply with jsonPaser.yaohuoqingqiuStoB and passes it to the
 * YaohuoqingqiuCallback stored by getYaohuoqingqiu; errors pass false and null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.YaohuoqingqiuCallback;
import com.obriren.input.YaohuoqingqiuInputBean;

public class YaohuoqingqiuConn extends HttpConn {
	YaohuoqingqiuCallback yaohuoqingqiuCallback;

	public void getYaohuoqingqiu(YaohuoqingqiuInputBean yib,
			YaohuoqingqiuCallback yaohuoqingqiuCallback) {
		this.yaohuoqingqiuCallback = yaohuoqingqiuCallback;

	}

	/**
	 * true is passed for every object reply, whatever its content.
	 */
	@Override
	public void onResponse(JsonElement response) {
		yaohuoqingqiuCallback.onYaohuoqingqiuCallback(true,
				jsonPaser.yaohuoqingqiuStoB(response.toString()));
	}

	/**
	 * Array replies produce no callback.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		yaohuoqingqiuCallback.onYaohuoqingqiuCallback(false, null);
	}

}
