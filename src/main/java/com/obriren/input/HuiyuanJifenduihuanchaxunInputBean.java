/*
 * Holds a member account, password and a product code for a request.
 */
package com.obriren.input;

public class HuiyuanJifenduihuanchaxunInputBean {

	public String username;//会员账号	
	public String password;
	public String productcode;//批量拉取产品兑换信息，productcode=0
	
}
