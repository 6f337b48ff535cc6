/*
 * Holds shop credentials, a sales id and a list of display items; the list is not created here, so
 * callers must assign it.
 */
package com.obriren.input;

import java.util.List;

public class JingpinchenlieInputBean { 
	public String shopId;
	public String password;
	
	public String salesId;
	
	public List<JingpinchenlieItem> list;
	
	/**
	 * Inner and not static: items need an outer bean instance.
	 */
	public class JingpinchenlieItem{
public String image;//	照片	
public int type;//	类型	
public String sku;//	尺码	
public String layout;//	层高(cm)	
public String brandId;//	品牌ID	
public int position;//	位置	
public String money;//	陈列费用总计	
public String startDate;//	开始时间	
public String endDate;//	结束时间
	}
}
