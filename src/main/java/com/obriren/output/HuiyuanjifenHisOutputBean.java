/*
 * One history row; every field, score included, is a string.
 */
package com.obriren.output;

public class HuiyuanjifenHisOutputBean {
	public String productname;
	public String date;
	public String score;
	public String scoretype;
	public String validity;
	public String storename;
	public String channel;
	public String createdon;
}
