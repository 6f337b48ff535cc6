package com.obriren.input;

import java.util.List;

/**
 * Competitor promotion submission, with one item per promotion photo.
 */
public class JingpinHuodongInputBean {

	public String shopId;
	public String password;
	
	public String salesId;
	
	public List<JingpinhuodongItem> list;
	
	public class JingpinhuodongItem{

		
		
		/**
		 * Each boolean marks whether that promotion kind was seen.
		 */
		public int type1;//	陈列类型
		public boolean issample;//	试吃 赠样	
		public boolean isticket;//	宝宝预抵用
		public boolean isdiscount;//	优惠券	
		public boolean isreword;//	积分奖励
		public boolean isreturn;//	退货
		public boolean isrebate;//	Rebate	
		public boolean istoy;//	玩具
		public boolean isother;//	其他	
		
		public String image;//	照片	
		public String note;//	备注	
		/**
		 * Brand is sent by id as a string.
		 */
		public String brandId;//	品牌ID
	}
}
