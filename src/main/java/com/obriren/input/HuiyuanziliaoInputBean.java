/*
 * Holds shop credentials, member search fields, and a page index and length for paging.
 */
package com.obriren.input;

public class HuiyuanziliaoInputBean {
	public String shopId;
	public String password;
	public String mobile;//	会员手机号
	public String name;//	会员姓名
	public int pageIndex;//	第几页
	public int pageLength;//	每页条数
}
