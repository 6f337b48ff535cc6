/*
 * Holds shop name, shop password and a product category id for a request.
 */
package com.obriren.input;

public class ChanpinzhanshiInputBean {
	public String shopname;
	public String shoppwd;
	
	public String catId;//商品类别
}
