/*
 * Posts a TapinduihuanInputBean to the memberExchangeOtherProducts command on SVC_8085 and reports
 * the parsed object reply to the TapinduihuanCallback as success. Array replies are ignored;
 * errors report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.TapinduihuanCallback;
import com.obriren.input.TapinduihuanInputBean;

public class TapinduihuanConn extends HttpConn{
	TapinduihuanCallback tapinduihuanCallback;
	public void tapinduihuan(TapinduihuanInputBean tib, TapinduihuanCallback tapinduihuanCallback)
	{
		// Both hooks read this field, so it is set before sendPost.
		this.tapinduihuanCallback = tapinduihuanCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.memberExchangeOtherProducts, jsonPaser.tapinduihuaniBtoS(tib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		tapinduihuanCallback.onTapinduihuanCallback(true, jsonPaser.tapinduihuaniStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		tapinduihuanCallback.onTapinduihuanCallback(false, null);
	}
}
