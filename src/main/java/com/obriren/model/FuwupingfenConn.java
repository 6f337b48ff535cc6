/*
 * Reports a generic result bean, parsed from a JSON element reply, to the stored callback, or
 * false and null on error. handOnFiwupingfen only records the callback; its input bean is not
 * read.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.FiwupingfenCallback;
import com.obriren.input.FuwupingfenInputBean;

/**
 * 服务评分提交
 */
public class FuwupingfenConn extends HttpConn {
	FiwupingfenCallback fiwupingfenCallback;

	/**
	 * 
	 * @param FuwupingfenInputBean
	 *            fib, FiwupingfenCallback fiwupingfenCallback
	 */
	public void handOnFiwupingfen(FuwupingfenInputBean fib,
			FiwupingfenCallback fiwupingfenCallback) {
		this.fiwupingfenCallback = fiwupingfenCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		fiwupingfenCallback.onFiwupingfen(true,
				jsonPaser.resultStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		// Null on failure, so check the flag before using the result.
		fiwupingfenCallback.onFiwupingfen(false, null);

	}

}
