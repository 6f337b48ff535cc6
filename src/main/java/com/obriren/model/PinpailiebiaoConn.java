/*
 * Loads the brand list from the getbandlist command on the business service. The reply is expected
 * as a JSON array, and the whole parsed list is reported as success.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.PinpailiebiaoCallback;
import com.obriren.input.PinpailiebiaoInputBean;
import com.obriren.output.PinpailiebiaoOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PinpailiebiaoConn extends HttpConn{
	PinpailiebiaoCallback pinpailiebiaoCallback;
	public void getPinpailiebiao(PinpailiebiaoInputBean pib, PinpailiebiaoCallback pinpailiebiaoCallback)
	{
		this.pinpailiebiaoCallback = pinpailiebiaoCallback;
		sendPost(HttpCmd.SVC_8888_BUSINESS, HttpCmd.getbandlist, jsonPaser.pinpailiebiaoBtoS(pib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		// Each element is re-serialized and parsed into a PinpailiebiaoOutputBean in server order.
		// An empty array yields (true, empty list), which callers must tell apart from the (false,
		// null) sent by onError.
		List<PinpailiebiaoOutputBean> list= new ArrayList<PinpailiebiaoOutputBean>();
		Iterator<JsonElement> ite = response.iterator();
		while (ite.hasNext()) 
		{
			list.add(jsonPaser.pinpailiebiaoStoB(ite.next().toString()));
		}
		
		pinpailiebiaoCallback.onPinpailiebiao(true, list);
	}

	@Override
	public void onError() 
	{
		pinpailiebiaoCallback.onPinpailiebiao(false, null);
	}
}
