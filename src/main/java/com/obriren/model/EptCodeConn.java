/*
 * Sends a SOAP lookup by code through SoapConn, using its predefined method and action names, then
 * passes the parsed track record, or null, to the callback.
 */
package com.obriren.model;

import com.obriren.callback.EptCodeCallback;
import com.obriren.soap.SoapConn;

import org.ksoap2.serialization.SoapObject;

public class EptCodeConn extends SoapConn {

	EptCodeCallback eptCodeCallback;

	/**
	 * {防伪码}查询码提交
	 * 
	 * @param EptCodeCallback
	 *            eptCodeCallback, String[][] eptCodeInputParam
	 */
	public void getEptCode(EptCodeCallback eptCodeCallback,
			String[][] eptCodeInputParam) {
		// Stored before send, since onResponse reads it; note the callback comes first in this
		// method's arguments.
		this.eptCodeCallback = eptCodeCallback;
		send(Method_GetCodeRecordByEptCode,
				Action_GetCodeRecordByEptCode, eptCodeInputParam);
	}

	@Override
	public void onResponse(boolean success, SoapObject response) {
		if (success) {
			eptCodeCallback
			.onEptCode(true, soapParser.parseTrackCode(response));
		} else {
			eptCodeCallback.onEptCode(false, null);
		}

	}
}
