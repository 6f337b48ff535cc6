package com.obriren.input;

public class QujifenInputBean{

	//会员请求Bean
	public String shopId;		//分销商编号
	public String password;		//商户密码
	/**
	 * memberId accepts either a member account or a phone number.
	 */
	public String memberId;		//会员账号    可以是会员账号或手机号
	public String pcode;		//产品编号
	public String barcode;		//卖出去的产品条码
	public String integralcode;	//积分码
	public int channel;			//渠道
}
