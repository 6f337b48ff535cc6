/*
 * Keeps code and password package-private and sets them only through the two setters;
 * getJingxiaoshang calls both.
 */
package com.obriren.input;

/**
 * 经销商获取
 */
public class JingxiaoshangInputBean {

	String code;
	String password;
	
	public void setCode(String shopid){
		this.code = shopid;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
}
