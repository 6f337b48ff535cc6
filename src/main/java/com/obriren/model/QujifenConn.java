/*
 * Adds points to a member through the memberaddpoint command on SVC_8085. An object reply is
 * parsed with resultStoB2 and reported as success; array replies are ignored; errors report false
 * with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.QujifenCallback;
import com.obriren.input.QujifenInputBean;

public class QujifenConn extends HttpConn{
	QujifenCallback qujifenCallback;
	public void qujifen(QujifenInputBean qib, QujifenCallback qujifenCallback)
	{
		this.qujifenCallback = qujifenCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.memberaddpoint, jsonPaser.qujifenBtoS(qib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		// True here means only that an object reply arrived; any status inside the parsed bean is
		// left for the callback to check.
		qujifenCallback.onQujifenCallback(true, jsonPaser.resultStoB2(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		qujifenCallback.onQujifenCallback(false, null);
	}
}
