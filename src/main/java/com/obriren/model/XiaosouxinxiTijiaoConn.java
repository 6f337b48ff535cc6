/*
 * Posts the input bean, turned into JSON by jsonPaser.xiaoshouxinxitijiaoBtoS, to SVC_8085 under
 * saveOrder, and passes the parsed object reply to the XiaosouxinxiTijiaoCallback. The callback
 * field is set by handleXiaosouxinxiTijiao before the post, and both handlers read it.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.XiaosouxinxiTijiaoCallback;
import com.obriren.input.XiaosouxinxiTijiaoInputBean;

public class XiaosouxinxiTijiaoConn extends HttpConn {
	XiaosouxinxiTijiaoCallback xiaosouxinxiTijiaoCallback;

	public void handleXiaosouxinxiTijiao(XiaosouxinxiTijiaoInputBean xtib,
			XiaosouxinxiTijiaoCallback xiaosouxinxiTijiaoCallback) {
		this.xiaosouxinxiTijiaoCallback = xiaosouxinxiTijiaoCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.saveOrder, jsonPaser.xiaoshouxinxitijiaoBtoS(xtib));
	}

	/**
	 * Any object reply is reported as true together with the bean from xiaoshouxinxitijiaoStoB.
	 */
	@Override
	public void onResponse(JsonElement response) {
		xiaosouxinxiTijiaoCallback.onXiaosouxinxiTijiao(true,
				jsonPaser.xiaoshouxinxitijiaoStoB(response.toString()));
	}

	/**
	 * Array replies produce no callback.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Failure passes false and a null bean.
	 */
	@Override
	public void onError() {
		xiaosouxinxiTijiaoCallback.onXiaosouxinxiTijiao(false, null);
	}

}
