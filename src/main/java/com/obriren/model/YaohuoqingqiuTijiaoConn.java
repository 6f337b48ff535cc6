package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.YaohuoqingqiuTijiaoCallback;
import com.obriren.input.YaohuoqingqiuTijiaoInputBean;

/**
 * Posts the submission bean, turned into JSON by jsonPaser, to SVC_7878 under yaohuojijiaoxin, and
 * passes the reply, parsed by the shared resultStoB parser, to a YaohuoqingqiuTijiaoCallback. The
 * callback is stored before sendPost so that both handlers can reach it.
 */
public class YaohuoqingqiuTijiaoConn extends HttpConn {
	YaohuoqingqiuTijiaoCallback yaohuoqingqiuTijiaoCallback;

	public void yaohuoqingqiuTijiao(YaohuoqingqiuTijiaoInputBean ytib,
			YaohuoqingqiuTijiaoCallback yaohuoqingqiuTijiaoCallback) {
		this.yaohuoqingqiuTijiaoCallback = yaohuoqingqiuTijiaoCallback;
		sendPost(HttpCmd.SVC_7878, HttpCmd.yaohuojijiaoxin, jsonPaser.yaohuoqingqiuTijiaoBtoS(ytib));
	}

	/**
	 * Every object reply is reported as true; any status inside the parsed result is left for the
	 * callback to inspect.
	 */
	@Override
	public void onResponse(JsonElement response) {
		yaohuoqingqiuTijiaoCallback.onYaohuoqingqiuTijiaoCallback(true,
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
		yaohuoqingqiuTijiaoCallback.onYaohuoqingqiuTijiaoCallback(false, null);
	}

}
