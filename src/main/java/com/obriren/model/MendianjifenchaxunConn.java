/*
 * Sends the store points query, built from a MendianjifenchaxunInputBean, to the queryPoint
 * command on the shop service. An object reply is parsed with jmendianjifenchaxunStoB and reported
 * as success without checking its content; array replies are ignored and errors report false with
 * null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.MendianjifenchaxunCallback;
import com.obriren.input.MendianjifenchaxunInputBean;

public class MendianjifenchaxunConn extends HttpConn{
	MendianjifenchaxunCallback mendianjifenchaxunCallback;
	
	public void mendianjifenchaxun(MendianjifenchaxunInputBean mib, MendianjifenchaxunCallback mendianjifenchaxunCallback)
	{
		// A second call before the reply arrives replaces this target.
		this.mendianjifenchaxunCallback = mendianjifenchaxunCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.queryPoint, jsonPaser.mendianjifenchaxunBtoS(mib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		mendianjifenchaxunCallback.onMendianjifenchaxunCallback(true, jsonPaser.jmendianjifenchaxunStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		mendianjifenchaxunCallback.onMendianjifenchaxunCallback(false, null);
	}
}
