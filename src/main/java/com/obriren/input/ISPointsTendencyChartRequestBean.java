package com.obriren.input;

/**
 * Paged points trend query, with an extra filter string.
 */
public class ISPointsTendencyChartRequestBean {


	public String shopid;    
	public String password;  
	public int index;		//第几页  
	public int size;		//每页行数 
	public String startdate;      
	public String enddate;   
	public String filter;    //筛选条件
	/**
	 * shopid          分销商编号
	 * password        分销商密码
	 * index           第几页  
	 * size            每页行数
	 * startDate       开始日期
	 * endDate         截止日期
	 * filter          筛选条件
	 */
}
