/*
 * Holds a logout callback and reports to it from the HttpConn response hooks. An object reply is
 * first read as a ResultBean; when its resultCode is 0 the same text is parsed again into the
 * logout result, and any other code or an error reports false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LogoutBusinessCallback;
import com.obriren.input.LogoutBusinessInputBean;
import com.obriren.output.ResultBean;

public class LogoutBusinessConn extends HttpConn{
	LogoutBusinessCallback logoutBusinessCallback;
	/**
	 * Stores the callback that both onResponse and onError report to, so it must be set before
	 * either runs.
	 */
	public void logoutBusiness(LogoutBusinessInputBean lbib, LogoutBusinessCallback logoutBusinessCallback)
	{
		this.logoutBusinessCallback = logoutBusinessCallback;
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		ResultBean rb =  jsonPaser.resultStoB(response.toString());
		// Example: resultCode 0 gives (true, bean); 1 or -1 gives (false, null).
		if(rb.resultCode ==0)
			logoutBusinessCallback.onLogoutBusiness(true, jsonPaser.logoutBusinessStoB(response.toString()));
		else
			logoutBusinessCallback.onLogoutBusiness(false, null);
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		logoutBusinessCallback.onLogoutBusiness(false, null);
	}
}
