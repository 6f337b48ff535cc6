/*
 * Plain data holder with three public string fields and no behaviour.
 */
package com.obriren.output;

public class BaifangjiluOutputBean {
	
	public String salesId; //业务代表id
	public String salesName; //业务代表名称
	public String visitTime; //拜访时间
}
