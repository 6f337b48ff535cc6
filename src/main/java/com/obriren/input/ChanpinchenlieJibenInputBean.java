/*
 * Holds shop credentials plus a sales id as public request fields.
 */
package com.obriren.input;

public class ChanpinchenlieJibenInputBean {
	public String shopId;
	public String password;
	
	public String salesId;
}
