package com.obriren.input;

/**
 * Member registration under a shop account.
 */
public class HuiyuanzhuceInputBean {

	public String shopname;//	分销商账号	是
	public String shoppwd;//	分销商密码	是
	
	public Memberinfo memberinfo;
	
	/**
	 * Inner class, so it is created through an instance of HuiyuanzhuceInputBean.
	 */
	public class Memberinfo{
		
		public String motherName;//	母亲姓名	是
		public String mobile;//	手机号码	是
		public int ownbaby;//	孕周	否
		public String babyName;//	宝宝姓名	是
		public int relation;//	母子关系	是
		public int babySex;//	宝宝性别	是
		public String babyBirthday;//	宝宝生日	是
		public String city;//	市	否
		public String county;//	县	否
		public String address;//	地址	是
		public int needSMS;//	手机接收短信	是0:否 1:是
		public String email;//	邮箱	否
		public int needEmail;//	邮箱接收e-mail	否0:否 1:是
		public int needPhone;//	座机	否
		public int needPost;//	邮寄信息	否1:是
		public String milkBrand;//	品牌	
		public int memberType;//	会员等级	是
		public String recommender;//	推荐人	
		/**
		 * source is the card-opening channel and is required.
		 */
		public int source;//	开卡来源	是
	}
	
}
