/*
 * Holds a shop id and password for a category list request.
 */
package com.obriren.input;

/**
 * 获取配货或产品展示的商品类列表
 */
public class ProductCatInputBean {

	public String shopid;
	public String password;
}
