/*
 * Holds the inputs for an image upload: the callback and a page index are stored, and the input
 * bean's fields are joined by hand into JSON text. The hooks echo pageIndex back with every
 * report; an object reply is parsed as success, and an error reports false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.TupianshangchuanCallback;
import com.obriren.input.TupianshangchuanInputBean;

public class TupianshangchuanConn extends HttpConn{
	TupianshangchuanCallback tupianshangchuanCallback;
	/**
	 * Per instance, so uploads for different pages each need their own instance to keep their
	 * indexes apart.
	 */
	int pageIndex;
	/**
	 * index goes into no request body; it is only echoed to the callback so the caller can match a
	 * result to its page.
	 */
	public void tupianshangchuan(TupianshangchuanInputBean tib, TupianshangchuanCallback tupianshangchuanCallback, int index)
	{
		this.tupianshangchuanCallback = tupianshangchuanCallback;
		pageIndex = index;
		
		// the upload body is built but no request is sent
		String data = "{"
		+ "\"salesId\":\""+tib.salesId+"\""
		+ ",\"shopId\":\""+tib.shopId+"\""
		+ ",\"password\":\""+tib.password+"\""
		+ ",\"folder\":\""+tib.folder+"\""
		+ ",\"filename\":\""+tib.filename+"\""
		+ ",\"imageBytes\":\""+tib.imageBytes+"\""
		+ "}";
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		tupianshangchuanCallback.onTupianshangchuanCallback(true, jsonPaser.tupianshangchuanStoB(response.toString()), pageIndex);
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		tupianshangchuanCallback.onTupianshangchuanCallback(false, null, pageIndex);
	}
}
