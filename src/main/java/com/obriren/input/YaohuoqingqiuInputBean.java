/*
 * Carries nothing but the shop id and password for this request.
 */
package com.obriren.input;

/**
 * articleInput: 
 * {
 * 	"password": "",
 * 	"shopId":"",	
 * }
 */
public class YaohuoqingqiuInputBean {
	public String shopId;
	public String password;
}
