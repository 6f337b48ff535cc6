/*
 * Holds shop credentials and a sales id for a brand list query.
 */
package com.obriren.input;

/**
 * 品牌列表查询
 */
public class PinpailiebiaoInputBean {

	public String shopId;
	public String password;
	
	public String salesId;
}
