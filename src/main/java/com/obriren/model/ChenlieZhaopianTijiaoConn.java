/*
 * Passes a generic result bean, parsed from a JSON element reply, to the photo-submission
 * callback; errors give false and null. The submit method only records the callback and does not
 * read its input bean.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChenlieZhaopianTijiaoCallback;
import com.obriren.input.ChenlieZhaopianTijiaoInputBean;

public class ChenlieZhaopianTijiaoConn extends HttpConn {
	ChenlieZhaopianTijiaoCallback chenlieZhaopianTijiaoCallback;

	/**
	 * @param ChenlieZhaopianTijiaoInputBean
	 *            iib, ChenlieZhaopianTijiaoCallback
	 *            chenlieZhaopianTijiaoCallback 产品陈列照片
	 */
	public void chenlieZhaopianTijiao(ChenlieZhaopianTijiaoInputBean iib,
			ChenlieZhaopianTijiaoCallback chenlieZhaopianTijiaoCallback) {
		this.chenlieZhaopianTijiaoCallback = chenlieZhaopianTijiaoCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		// resultStoB is the shared result parser, also used by the base-info and rating submit
		// connections.
		chenlieZhaopianTijiaoCallback.onChenlieZhaopianTijiaoCallback(true,
				jsonPaser.resultStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		chenlieZhaopianTijiaoCallback.onChenlieZhaopianTijiaoCallback(false,
				null);
	}

}
