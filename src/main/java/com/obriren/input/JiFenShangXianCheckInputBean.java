/*
 * Holds shop id, shop password and the operator's user name.
 */
package com.obriren.input;

/**
 * 积分上线 登录验证
 */
public class JiFenShangXianCheckInputBean {

	public String shopId;
	public String shoppwd;
	public String username;		//操作人
	
}
