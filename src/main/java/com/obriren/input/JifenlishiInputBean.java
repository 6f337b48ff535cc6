/*
 * Holds a shop id and password for a history ranking request.
 */
package com.obriren.input;

/*
 * 历史排名查询InputBean
 */
public class JifenlishiInputBean {

	public String shopId;
	public String password;
	
}
