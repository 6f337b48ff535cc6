package com.obriren.input;

public class MenDianJiFenQueRenShouhuoInputBean {

	public String shopId;        //是	分销商账号	
	public String password;      //是	登录密码	
	public String new_exchangerecordid; //是	明细项流水号	
	/**
	 * new_status must be Success or Fail.
	 */
	public String new_status;            //是	确认收货状态	Success:确认收货成功 ，Fail:确认收货失败
	
}
