/*
 * Same shape as the add reply: success, result code and message.
 */
package com.obriren.output;

public class SMClerksManagerEditResponseBean {
public int success;
	
	public int resultcode; //结果码
	
	public String resultmsg; //结果描述
}
