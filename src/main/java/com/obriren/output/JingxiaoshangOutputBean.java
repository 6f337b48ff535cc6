/*
 * Fields are package-private, so other packages read them only through the two getters.
 */
package com.obriren.output;

/**
 * 
 * @description 经销商信息表
 */
public class JingxiaoshangOutputBean {

	String id; //经销商Id
	String name; //经销商名称
	public String getId() {
		return id;
	}
	public String getname() {
		return name;
	}
	
	
	
}
