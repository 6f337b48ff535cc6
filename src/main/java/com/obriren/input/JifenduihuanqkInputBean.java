/*
 * Holds shop credentials only, as two public string fields.
 */
package com.obriren.input;

/**
 * 积分兑换情况查询入参
 */
public class JifenduihuanqkInputBean {

	public String shopId;
	public String password;
	
}
