/*
 * Holds a success flag, an integer result code and a result message.
 */
package com.obriren.output;

public class EncryptResponseBean {
	public int success;
	public int resultcode;
	public String resultmsg;
}
