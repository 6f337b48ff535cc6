package com.obriren.input;

import java.util.List;

/**
 * {
 *   "shopId": "2",
 *   "memberId":"2",
 *   "password": "1234",
 *   "list": [
 *       {
 *          "barcodetype": 0,
 *          "price": "120",
 *          "productcode": "100008",
 *          "barcode": "4455",
 *          "saletype": 0,
 *          "integralcode": ""
 *      },
 *      {
 *          "barcodetype": 0,
 *          "price": "120",
 *          "productcode": "100008",
 *          "barcode": "9911",
 *          "saletype": 0,
 *          "integralcode": ""
 *      }
 *   ]
 *}
 */
public class XiaosouxinxiTijiaoInputBean {
	public String shopId;
	public String memberId;
	public String password;
	public List<Item> list;
	/**
	 * Non-static inner class, so an Item built by hand needs an outer bean. Codes are ints but
	 * price stays text, e.g. "120".
	 */
	public class Item {
		public int barcodetype; // 防伪码类型：0，一物一码；1防窜货码
		public String price;
		public String productcode;
		public String barcode; // 防伪码
		public int saletype; // 销售类型,0:正常销售,1:扫码销售
		public String integralcode;
	}
}
