package com.obriren.input;

import java.io.Serializable;

public class HuiyuanchaxunInputBean implements Serializable{
	/**
	 * 会员资料查询入参
	 */
	private static final long serialVersionUID = -7456087274405346011L;
	
	public String shopId;//	分销商账号	是
	public String password;//	登录密码	是
	public String grade;//	会员级别 (1,2,3,4,5,6,7,8)	是
	public int membertype;//	会员类型	否
	/**
	 * Sending neither babystate value means no filter on it.
	 */
	public int babystate;//	是否为宝妈	否0:否1:是全部不传
	public String datestart;//	开始日期	否
	public String dateend;//	结束日期	否
	public int nobuy;//	多久未购买0:为全部会员 2:为两月不购买.....	否
	public int registermonth;//		是否查询一月新增	注销注册会员记录
	/**
	 * Paging fields: index is the page number and size is the page length.
	 */
	public int index;//	pageNumber	是
	public int size;//	pageSize	是

}
