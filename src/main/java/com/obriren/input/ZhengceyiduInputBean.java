/*
 * Identifies one item by id within a shop, along with the shop password.
 */
package com.obriren.input;

/**
 * {
 *      "shopId"   :'1',
 *      "id"       :'1',
 *      "password" :''
 * }
 *
 */
public class ZhengceyiduInputBean {
	public String shopId;
	public String id;
	public String password;
}
