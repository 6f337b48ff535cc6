/*
 * Holds a shop id and password as request fields.
 */
package com.obriren.input;

public class JifenduihuanchaxunInputBean {

	public String shopId;
	public String password;
	
}
