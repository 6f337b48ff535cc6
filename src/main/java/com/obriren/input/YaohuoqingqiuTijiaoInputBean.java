package com.obriren.input;

import java.util.List;

/**
 * request goods data:
 *   {
 *   "shopId": "2",
 *   "date": "2012-02-01 00:00:00",
 *   "aId":"2",
 *   "password": "1234",
 *   "list": [
 *       {
 *       "productId": "20",
 *       "productname": "新SKU",
 *       "amount": "7",
 *       "unit":"套"
 *       },
 *      {
 *       "productId": "21",
 *       "productname": "新SKU名字",
 *       "amount": "5",
 *       "unit":"件"
 *      }
 *   ]
 *}
 */

public class YaohuoqingqiuTijiaoInputBean{
	public String shopId;
	public String date;
	public String aId;
	public String password;
	public List<Item> list;
	/**
	 * Non-static inner class. amount is text such as "7", with its unit in a separate field.
	 */
	public class Item {
		public String productId;
		public String productname;
		public String amount;
		public String unit;
	}
}
