/*
 * Holds a shop id with its current and new password.
 */
package com.obriren.input;

public class ChangeShopPwdInputBean {

	public String shopId;	
	public String password;
	public String newpassword;
	
}
