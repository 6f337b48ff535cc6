/*
 * Holds shop credentials and the sales id of the login being ended.
 */
package com.obriren.input;

public class LogoutBusinessInputBean {

	public String shopId;
	public String password;
	public String salesId;	//登录id	
	
}
