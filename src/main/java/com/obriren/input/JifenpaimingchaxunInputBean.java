/*
 * Holds shop credentials plus ranking order, year and area as strings.
 */
package com.obriren.input;

public class JifenpaimingchaxunInputBean {

	public String shopId;
	public String password;
	public String order;	//积分排名的依据，升序降序
	public String year;		//年
	public String area;		//经销商地区
	
}
