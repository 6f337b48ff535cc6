/*
 * Holds shop credentials and a sales id as plain public request fields.
 */
package com.obriren.input;

/**
 * 拜访记录提交服务参数
 */
public class BaifangjiluInputBean {

	public String shopId;
	public String password; 

	public String salesId;

}
