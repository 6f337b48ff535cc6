/*
 * Same two fields as the non-update bean: shop name and shop password.
 */
package com.obriren.input;

/**
 * {
 *      "shopname": "感恩节促销", 
 *      "shoppwd":""
 * }
 *
 */
public class ZhutihuodongUpdateInputBean {
	public String shopname;
	public String shoppwd;
}
