/*
 * Holds shop credentials, a dealer id and a list of item beans that starts empty, so callers can
 * add items without creating the list.
 */
package com.obriren.input;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换请求参数Bean
 */
public class JifenduihuanMendianInputBean {

	public List<JifenduihuanMendianItemInputBean> list = new ArrayList<JifenduihuanMendianItemInputBean>();
	
	public String password;	//商户密码
	public String shopId;	//商户编号
	public String aId;		//经销商编号
	
	
}
