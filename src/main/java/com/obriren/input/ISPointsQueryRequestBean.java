package com.obriren.input;

/**
 * Paged shop-points query over a date range.
 */
public class ISPointsQueryRequestBean {

	public String shopid;
	public String password;
	public int index;//第几页
	public int size;//每页行数
	public String startdate;//开始日期
	public String enddate;	//结束日期
	/**
	 * shopid         分销商编号
	 * password       分销商密码
	 * index          第几页  
	 * size           每页行数
	 * startDate      开始日期
	 * endDate        截止日期
	 * (每页条数根据显示行数定)
	 */
}
