package com.obriren.output;

/**
 * resultmsg is a string, while success and resultcode are ints.
 */
public class TapinduihuanOutputBean {
	public String resultmsg;//响应说明
	public int success;//是否成功
	public int resultcode ;//系统响应码
}
