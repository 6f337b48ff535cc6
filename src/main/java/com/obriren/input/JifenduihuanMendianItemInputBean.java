package com.obriren.input;

public class JifenduihuanMendianItemInputBean {

	/**
	 * 积分兑换请求参数Bean内 - list节点中Item参数Bean
	 */
	public String pCode;			//产品code
	public String pId;				//产品id
	/**
	 * Quantity and point values are sent as strings.
	 */
	public String Num;				//产品兑换数量
	public String SumPoint;			//合计积分数
	public String Point;			//单个产品积分数
	
	
}
