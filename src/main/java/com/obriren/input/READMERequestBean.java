/*
 * Holds a shop id and password as public request fields.
 */
package com.obriren.input;

public class READMERequestBean {

	public String shopId;
	public String password;
}
