package com.obriren.input;

public class DuanxinInputBean {

	public String shopId;
	public String password;
	
	/**
	 * Send time and member filters for an SMS broadcast to members.
	 */
	public String sendTime;//	发送时间	
	public String memberLevel;//	会员类型	
	public String content;//	发送内容	
	public String comment;//	备注  	
	public int memberType;//	会员等级	
	public int babyState;//	宝宝状态	
}
