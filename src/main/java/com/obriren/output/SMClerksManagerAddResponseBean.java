/*
 * Carries a success flag alongside the result code and message.
 */
package com.obriren.output;

public class SMClerksManagerAddResponseBean {
public int success;
	
	public int resultcode; //结果码
	
	public String resultmsg; //结果描述
	
}
