/*
 * Looks up a code record by track code over SOAP. The properties array goes to SoapConn's send
 * with the GetCodeRecordByTrackCode method and action, and the single onResponse hook reports the
 * parsed record on success.
 */
package com.obriren.model;

import com.obriren.callback.TrackCodeCallback;
import com.obriren.soap.SoapConn;

import org.ksoap2.serialization.SoapObject;

public class TrackCodeConn extends SoapConn
{
	TrackCodeCallback trackCodeCallback;
	public void getTrackCodeS(String[][] properties, TrackCodeCallback trackCodeCallback)
	{
		this.trackCodeCallback = trackCodeCallback;
		send(Method_GetCodeRecordByTrackCode, Action_GetCodeRecordByTrackCode, properties);
	}

	@Override
	public void onResponse(boolean isSuccess, SoapObject soapObject)
	{
		if(isSuccess)
		{
			trackCodeCallback.onTrackCode(true, soapParser.parseTrackCode(soapObject));
		}
		else
		{
			// A failed call reports false with null.
			trackCodeCallback.onTrackCode(false, null);
		}
	}
}
