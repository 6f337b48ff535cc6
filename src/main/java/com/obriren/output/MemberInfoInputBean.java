/*
 * Query fields: name, mobile, paging length and index, shop id, password.
 */
package com.obriren.output;

public class MemberInfoInputBean {
	public String name;
	public String mobile;
	public int pageLength;
	public int pageIndex;
	public String shopId;
	public String password;
}
