/*
 * Holds shop credentials and a dealer id; getProductRequestList fills all three fields.
 */
package com.obriren.input;

public class GetProReqListInput {
	public String shopId;
	public String password;
	
	public String aId;//经销商id
}
