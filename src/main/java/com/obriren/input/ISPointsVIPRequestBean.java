package com.obriren.input;

/**
 * VIP points query over a date range, filtered by a string VIP type.
 */
public class ISPointsVIPRequestBean {

	public String shopid;    
	public String password;              
	public String startdate; 
	public String enddate;	
	public String type;


	/**
	 * shopid         分销商编号
	 * password       分销商密码
	 * startdate      开始日期
	 * enddate        截止日期
	 * type           VIP类型
	 */
}
