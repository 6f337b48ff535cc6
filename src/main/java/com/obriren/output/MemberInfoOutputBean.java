/*
 * One member row with id, score, point, last purchase details and baby birthday, all strings.
 */
package com.obriren.output;

public class MemberInfoOutputBean {
	public String memberId;
	public String score;
	public String lastBuyTime;//最近一次购买商品时间
	public String lastBuyContent;//最近一次购买商品品名
	public String lastBuyAmount;
	public String name;
	public String mobile;
	public String point;
	public String babyBirthday;
}
