/*
 * Holds a member account with its current and new password.
 */
package com.obriren.input;

public class ChangeMemberPwdInputBean {

	public String username;  //会员账号	
	public String password;  //原密码
	public String newpassword;  //新密码	
}
