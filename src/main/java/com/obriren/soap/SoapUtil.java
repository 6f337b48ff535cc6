/*
 * Builds a SOAP 1.1 request from name/value pairs, sends it to a fixed endpoint and returns the
 * response body as a SoapObject.
 */
package com.obriren.soap;

import com.obriren.Logger;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class SoapUtil {
	private static final String NAMESPACE="http://ns.service.example";
	private static String url="http://qrcode.service.example:8080/testadrp/adrpservice.asmx";
	public static SoapObject request(String methodName,String soapAction,
			String[][] props)
			throws Exception {
		//命名空间，命名空间加方法名为ACTION
		SoapObject request = new SoapObject(NAMESPACE, methodName);
		// Each row needs at least two entries; only the first two are used.
		for(int i =0;i<props.length;i++){
			String[] prop = props[i];
			request.addProperty(prop[0], prop[1]);
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Uses .NET-style serialization for the envelope.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(url);
		androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		androidHttpTransport.debug = false;// 是否显示请求XML文件
		// The action sent is the namespace, a slash, then soapAction.
		androidHttpTransport.call(NAMESPACE+"/"+soapAction, envelope);
		Logger.e("namespace: "+NAMESPACE);
		Logger.e("soapAction: "+soapAction);
		Logger.e("envelope: "+envelope);

		// The cast throws if the response is not a SoapObject; in SoapConn this becomes an error
		// result.
		SoapObject response = (SoapObject) envelope.getResponse();
		
		return response;
	}
}
