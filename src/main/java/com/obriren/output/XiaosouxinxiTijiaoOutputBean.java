/*
 * Product type is a string while member type is an int.
 */
package com.obriren.output;

/**
 * 服务器返回的实体
 */
public class XiaosouxinxiTijiaoOutputBean {
	public String producttype;
	public int membertype;
	public int resultCode;
	public int success;
	
}
