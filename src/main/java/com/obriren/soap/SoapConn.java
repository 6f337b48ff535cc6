/*
 * Base for one asynchronous SOAP call: send() runs SoapUtil.request on a new thread and posts the
 * result to inner, which calls the subclass's onResponse on the handler's thread.
 */
package com.obriren.soap;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.obriren.Logger;
import com.obriren.UUJsonFormatLog;
import com.obriren.util.TagUtil;

import org.ksoap2.serialization.SoapObject;

public abstract class SoapConn extends SoapCmd{
	static String Tag = TagUtil.getTag(SoapConn.class);
	private final static int OK = 1;
	private final static int ERROR = 2;

	/**
	 * Gets false and null when the response is null or the request threw.
	 */
	public abstract void onResponse(boolean isOk,SoapObject soapObject);
	public SoapParser soapParser = SoapParser.getInstance();
	boolean execute = false;
	
	/**
	 * 
	 * @param method SOAP method name
	 * @param soapAction
	 * @param params
	 */
	public void send(final String method,final String soapAction,final String[][] params){
		// Built only for the log; {{"a","1"},{"b","2"}} becomes "a 1 ;b 2 ;".
		String args = "";
		for (int i = 0; i < params.length; i++) {
			for (int j = 0; j < params[i].length; j++) {
				args+=params[i][j];
				args+=" ";
			}
			args+=";";
		}
		Logger.e("send: method, soapAction, params = " + method + ", "
				+ soapAction + ", " + args);
		if (!execute) {
			new Thread() {
				public void run() {
					try{
						// The method name serves as both method and action; the soapAction
						// argument is only logged.
						SoapObject soapObj = SoapUtil.request(method,method,params);
						Logger.e("soapObj:" + soapObj);
						if (soapObj == null) {
							inner.obtainMessage(ERROR, 0, 0,null).sendToTarget();
						} else {
							inner.obtainMessage(OK, 0, 0,soapObj).sendToTarget();
						}
					}catch ( Exception e){
						e.printStackTrace();
						inner.obtainMessage(ERROR, 0, 0,null).sendToTarget();
					}
				};
			}.start();
		}
	}
	@SuppressLint("HandlerLeak")
	Handler inner = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OK:
				Logger.e("Response: "+msg.obj);
				Logger.e("|\n|\n|\nResponse: \n"+UUJsonFormatLog.formatJson(msg.obj.toString(),"\t"));
				
				onResponse(true,(SoapObject)msg.obj);
				execute = false;
				break;
			case ERROR:	
				Logger.e("Response: "+"null");
				onResponse(false,null);
				execute = false;
				break;
			default:
				break;
			}
		};
	};
}
