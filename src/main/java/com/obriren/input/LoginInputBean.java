package com.obriren.input;

/**
 * 登录InputBean
 */
public class LoginInputBean {

	/**
	 * Plain username and password login.
	 */
	public String username;		//用户名
	public String password;		//密码
	
}
