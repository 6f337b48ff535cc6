/*
 * Carries shop credentials, a sales id and a photo list that starts empty, so callers can add Page
 * entries directly.
 */
package com.obriren.input;

import java.util.ArrayList;
import java.util.List;

public class ChenlieZhaopianTijiaoInputBean {
	public String shopId;
	public String password;
	
	public String salesId;
public List<Page> list = new ArrayList<Page>();
	
	/**
	 * Inner and not static, so each Page is created through an outer bean instance.
	 */
	public class Page{

		
		public String image;//	照片	
		public int type;//	类型	
		public int mode;//	陈列方式	
		public int position;//	位置	
		public int money;//	陈列费用总计	
		public String startDate;//	开始时间 
		public String endDate;//	结束时间 
	}
}
