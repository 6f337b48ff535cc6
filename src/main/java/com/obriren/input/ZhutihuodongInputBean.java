/*
 * Carries a shop name and shop password rather than a shop id.
 */
package com.obriren.input;

/**
 * {
 *      "shopname": "感恩节促销", 
 *      "shoppwd":""
 * }
 *
 */
public class ZhutihuodongInputBean {
	public String shopname;
	public String shoppwd;
}
