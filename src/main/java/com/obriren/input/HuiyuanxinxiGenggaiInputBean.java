package com.obriren.input;

/**
 * Member info update. memberinfo is an inner class, so it needs an outer instance to create.
 */
public class HuiyuanxinxiGenggaiInputBean {

	public String username;//会员编号	否
	public String password;
	public Memberinfo memberinfo;
	
	public class Memberinfo{

		public String motherName;//母亲姓名	是
		public String mobile;//手机号码	是
		/**
		 * ownbaby holds the pregnancy week as an int.
		 */
		public int ownbaby;//孕周		0
		public String babyName;//宝宝姓名	是
		public int relation;//母子关系	是
		public int babySex;//宝宝性别	是
		public String babyBirthday;//生日	是
		public String city;//市		是
		public String county;//县		是
		public String address;//地址		是
		/**
		 * The needSMS, needEmail and needPost flags are 0/1 ints, not booleans.
		 */
		public int needSMS;//手机接收短信	是   0:否 1:是
		public String email;//邮箱		否
		public int needEmail;//邮箱接收e-mail	否  0:否 1:是
		public int needPhone;//座机		否
		public int needPost;//邮寄信息		否  1:是
		public String milkBrand;//品牌
		public String recommender;//推荐人	
		public String memberId;//会员主键	是
		public String memberNick;//会员昵称	是
	}
}
