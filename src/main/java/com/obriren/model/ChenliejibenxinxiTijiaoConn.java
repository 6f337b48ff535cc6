/*
 * Hands a generic result bean, parsed from a JSON element reply, to the base-info submission
 * callback; errors give false and null. The submit method stores the callback and leaves its input
 * bean unread.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChenliejibenxinxiTijiaoCallback;
import com.obriren.input.ChenliejibenxinxiTijiaoInputBean;

public class ChenliejibenxinxiTijiaoConn extends HttpConn {
	ChenliejibenxinxiTijiaoCallback chenliejibenxinxiTijiaoCallback;

	/**
	 * 陈列基本信息提交
	 * 
	 * @param ChenliejibenxinxiTijiaoInputBean
	 *            ctib, ChenliejibenxinxiTijiaoCallback
	 *            chenliejibenxinxiTijiaoCallback
	 */
	public void chenliejibenxinxiTijiao(ChenliejibenxinxiTijiaoInputBean ctib,
			ChenliejibenxinxiTijiaoCallback chenliejibenxinxiTijiaoCallback) {
		// Both handlers depend on this field, so it must be set before a reply is processed.
		this.chenliejibenxinxiTijiaoCallback = chenliejibenxinxiTijiaoCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		// Uses the same result parser as the other submit connections.
		chenliejibenxinxiTijiaoCallback.onChenliejibenxinxiTijiaoCallback(true,
				jsonPaser.resultStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		chenliejibenxinxiTijiaoCallback.onChenliejibenxinxiTijiaoCallback(
				false, null);

	}

}
