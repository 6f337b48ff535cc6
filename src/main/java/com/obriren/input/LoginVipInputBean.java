package com.obriren.input;

/**
 * VIP登录InputBean
 */
public class LoginVipInputBean {

	/**
	 * VIP login, where the username field carries the shop name.
	 */
	public String shopId;		//vip登录的用户名
	public String password;		//vip登陆密码
	public String username;		//vip店名
}
