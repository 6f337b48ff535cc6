/*
 * Holds a shop id and password as request fields, with no behavior.
 */
package com.obriren.input;

public class EncryptRequestBean {

	/**
	 * 请求服务 - 获取服务器加密密钥
	 */
	public String shopid;
	public String password;
}
