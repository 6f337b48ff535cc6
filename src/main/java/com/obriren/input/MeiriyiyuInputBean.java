/*
 * Holds a shop id and shop password as request fields.
 */
package com.obriren.input;

/**
 * 每日一语(和我聊一聊)
 */
public class MeiriyiyuInputBean {

	public String shopId;
	public String shoppwd;
	
}
