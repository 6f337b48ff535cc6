/*
 * Credentials only: the requesting shop's id and its password.
 */
package com.obriren.input;

/**
 * {
 * 	"password": "",
 * 	"shopId":""
 * }
 */
public class XinruhuiyuanInputBean {
	public String shopId;
	public String password;
}
