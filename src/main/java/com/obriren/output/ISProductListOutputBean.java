/*
 * One product list row: category id and name, code, image, update time.
 */
package com.obriren.output;

public class ISProductListOutputBean {
	public String cateId;
	public String cateName;
	public String code;
	public String image;
	public String updateTime;
}
