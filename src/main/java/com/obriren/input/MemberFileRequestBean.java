package com.obriren.input;

public class MemberFileRequestBean {

	//会员档案查询请求参数

	public String shopid;//	分销商账号	是
	/**
	 * Member file looked up by cellphone.
	 */
	public String password;//	登录密码	是
	public String cellphone;//	手机号码	是
	
}
