/*
 * Holds a member account name and a member id for a request.
 */
package com.obriren.input;

public class HuiyuanjifenChaxunInputBean {

	public String username;
	public String memberId;
	
}
