/*
 * Holds a shop id, password and telephone number for a login request.
 */
package com.obriren.input;

public class LoginStoreManRequestBean {

	//门店人员登陆请求参数
	
	public String shopid;
	public String password;
	public String telephone;
	
}
