/*
 * Holds just a shop id and password, as in the sample parameter.
 */
package com.obriren.input;

/**
 * 
 *           Param: {"shopid":"2","password":"sss"}
 *
 */
public class XGuideRequestBean {
	public String shopid;
	public String password;
}
