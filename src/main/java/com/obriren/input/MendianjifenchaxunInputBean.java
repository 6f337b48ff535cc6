/*
 * Holds a shop id and password for a points query.
 */
package com.obriren.input;

public class MendianjifenchaxunInputBean {

	public String shopId;
	public String password;
}
