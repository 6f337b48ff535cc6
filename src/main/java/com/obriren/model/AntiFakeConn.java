/*
 * Sends a SOAP lookup through SoapConn and hands the parsed result to the caller's callback.
 * getAntiFake stores the callback before sending, because onResponse reads that field when the
 * reply comes back.
 */
package com.obriren.model;

import com.obriren.callback.AntiFakeCallback;
import com.obriren.soap.SoapConn;

import org.ksoap2.serialization.SoapObject;

public class AntiFakeConn extends SoapConn {

	AntiFakeCallback antiFakeCallback;

	/**
	 * 
	 * @param String[][]
	 *            antiFakeInputParam, AntiFakeCallback antiFakeCallback,
	 *            String method 防伪码查询-Or-积分码查询
	 */
	public void getAntiFake(String[][] antiFakeInputParam,
			AntiFakeCallback antiFakeCallback, String method) {
		this.antiFakeCallback = antiFakeCallback;
		// The method name is passed as both method and action, so one call serves whichever lookup
		// the caller names.
		send(method, method, antiFakeInputParam);
	}

	@Override
	public void onResponse(boolean success, SoapObject response) {
		if (success) {
			antiFakeCallback.onAntiFakeCallback(true,
					soapParser.parseAntiFake(response));
		} else {
			antiFakeCallback.onAntiFakeCallback(false, null);
		}
	}

}
