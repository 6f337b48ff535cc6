package com.obriren.input;

/**
 * articleInput: 
 * {
 *      "shopid"     :"1",
 *      "password"  :"xxxx",
 *      "cellphone" :"",
 * }
 * 
 *
 */
public class VIPPointsExchangeInputBean {
	public String shopid;
	public String password;
	/**
	 * cellphone may be empty, as in the sample payload.
	 */
	public String cellphone;
}
