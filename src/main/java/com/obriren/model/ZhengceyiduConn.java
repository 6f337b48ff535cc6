package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ZhengceyiduCallback;
import com.obriren.input.ZhengceyiduInputBean;

/**
 * Posts the input bean as JSON to SVC_8888_SHOP under resultRelefeed and passes the parsed object
 * reply to a ZhengceyiduCallback. The reply is parsed with xiaoshouxinxitijiaoStoB, the same
 * parser XiaosouxinxiTijiaoConn uses, so both produce the same result type.
 */
public class ZhengceyiduConn extends HttpConn {
	ZhengceyiduCallback zhengceyiduCallback;

	public void zhengceyidu(ZhengceyiduInputBean zib,
			ZhengceyiduCallback zhengceyiduCallback) {
		this.zhengceyiduCallback = zhengceyiduCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.resultRelefeed, jsonPaser.zhengceyiduInputBeanBtoS(zib));
	}

	/**
	 * Every object reply is reported as true with that parsed result.
	 */
	@Override
	public void onResponse(JsonElement response) {
		zhengceyiduCallback.onZhengceyiduCallback(true,
				jsonPaser.xiaoshouxinxitijiaoStoB(response.toString()));
	}

	/**
	 * Array replies are ignored.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Failure passes false and null.
	 */
	@Override
	public void onError() {
		zhengceyiduCallback.onZhengceyiduCallback(false, null);
	}

}
