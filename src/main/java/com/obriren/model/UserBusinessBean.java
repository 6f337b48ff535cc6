/*
 * Plain holder of business-user fields; UploadImageConn sends code as salesId and userPwd as
 * password.
 */
package com.obriren.model;

public class UserBusinessBean {
	public int resultCode;
	public String userId;
	public String mobile;
	public String code;
	public String name;
	public String userPwd;
}
