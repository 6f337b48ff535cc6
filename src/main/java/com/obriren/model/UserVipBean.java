/*
 * Plain holder of member account fields, with a toString that prints all of them.
 */
package com.obriren.model;

public class UserVipBean {
	public String userId;
	public String name;
	public String mobile;
	public String loginpwd;
	public String loginname;
	public String memberType;
	/**
	 * Prints all six fields as name=value pairs in declaration order inside brackets; a null field
	 * prints as "null".
	 */
	@Override
	public String toString() {
		return "UserVipBean [userId=" + userId + ", name=" + name
				+ ", mobile=" + mobile + ", loginpwd=" + loginpwd
				+ ", loginname=" + loginname + ", memberType=" + memberType
				+ "]";
	}
	
}
