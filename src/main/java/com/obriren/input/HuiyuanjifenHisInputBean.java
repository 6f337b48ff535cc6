package com.obriren.input;

public class HuiyuanjifenHisInputBean {

	
	public String shopid;         //是	分销商账号	
	public String password;       //是	登录密码	
	/**
	 * Point type filter: 0 means all, 1 means granted, 2 means usable, 3 means expired.
	 */
	public int type;                 //是	积分类型0为全部，2为可用积分，3为过期积分，1为赋予积分	
	public String startdate; //	否	开始日期	
	public String enddate;    //	否	结束日期	
	public int index;         //	是	pageNumber	
	public int size;          //	是	pageSize	       
	/**
	 * Cellphone is required, per the field notes.
	 */
	public String cellphone;  //是		
}
