/*
 * Same three fields as ChanpinzhanshiInputBean: shop name, password and category id.
 */
package com.obriren.input;

public class ChanpinzhanshiUpdateInputBean {
	public String shopname;
	public String shoppwd;
	
	public String catId;//商品类别

}
