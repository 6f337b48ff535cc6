/*
 * Holds shop credentials and a sales id for a request.
 */
package com.obriren.input;

public class LastJingpinjibenInputBean {

	public String shopId;
	public String password;
	
	public String salesId;
	
}
