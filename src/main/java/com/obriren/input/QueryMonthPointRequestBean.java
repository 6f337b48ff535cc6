/*
 * Holds a shop id and password for a monthly points request.
 */
package com.obriren.input;

public class QueryMonthPointRequestBean {

	//查询门店上个月进口乳制品奶货积分上线记录请求参数
	
	public String shopid;
	public String password;
	
}
