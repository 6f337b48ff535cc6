/*
 * Holds shop id, password and a sales id as public fields.
 */
package com.obriren.input;

public class LoginBusinessInputBean {

	public String shopId;
	public String password;
	public String salesId;
}
