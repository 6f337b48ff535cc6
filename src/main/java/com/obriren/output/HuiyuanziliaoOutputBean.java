/*
 * Holds a page of rows plus its page counters; each row keeps contact, last purchase, points and
 * baby birthday as strings.
 */
package com.obriren.output;

import java.util.List;

public class HuiyuanziliaoOutputBean {
	public int success;
	public int pageIndex;//当前页码
	public int pageLength;//每页返回结果数量
	public int pagesAmount;//总页数
	public List<Huiyuanziliao> list;
	
	public class Huiyuanziliao {
		public String mobile;
		public String name;
		public String lastBuyTime;//最近一次购买商品时间
		public String lastBuyContent;//最近一次购买商品品名
		public String lastBuyAmount;
		public String point;
		public String babyBirthday;
	}
}
