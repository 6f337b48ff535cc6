/*
 * Holds a member account and the target member level as an int.
 */
package com.obriren.input;

public class ChangeMemberTypeInputBean {

	public String username;	 //会员账号
	public int memberType;	//升级或降级的会员等级

}
