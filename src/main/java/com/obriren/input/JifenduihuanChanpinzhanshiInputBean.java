/*
 * Holds shop and member credentials plus a product-entry list that starts empty, each entry
 * carrying codes, a barcode and points.
 */
package com.obriren.input;

import java.util.ArrayList;
import java.util.List;

public class JifenduihuanChanpinzhanshiInputBean {

	public String shopid;//商户编号
	public String password;//商户密码
	public String membername;//会员账号
	public String memberpwd;//会员密码
	
	public List<JinfenduihuanChanpinzhanshi> list = new ArrayList<JinfenduihuanChanpinzhanshi>();
	
	/**
	 * Inner and not static, so each entry is created through an outer bean instance.
	 */
	public class JinfenduihuanChanpinzhanshi{

		public String productcode;//产品编号
		public String integralcode;//礼品编号
		public String barcode;//条形码
		public String barcodetype;//条码类型
		public int point;//积分值
	}
}
