/*
 * Holds a sales id string and an integer result code.
 */
package com.obriren.output;

public class LogoutBusinessOutputBean {
	public String salesId;// 员工公司Id
	public int resultCode;// 系统标识码
}
