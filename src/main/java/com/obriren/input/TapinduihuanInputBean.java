package com.obriren.input;

/**
 * {
 *      "membername":"1", 
 *      "memberpwd"  :"12",
 *      "shopid"     :"1",
 *      "point"		 :"200",
 *      "password"  :"xxxx",
 *      "type":"",
 * }
 *
 */
public class TapinduihuanInputBean {
	public String type;// 0是正常1是导购专用
	public String membername;
	public String memberpwd;
	public String shopid;
	/**
	 * point is a string, matching the quoted value in the sample, e.g. "200".
	 */
	public String point;
	public String password;
}
