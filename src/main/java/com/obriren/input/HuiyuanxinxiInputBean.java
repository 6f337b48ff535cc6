/*
 * Holds a member account and a member id for a request.
 */
package com.obriren.input;

public class HuiyuanxinxiInputBean {

	public String username;//会员编号	否
	public String memberId;
	
}
