/*
 * Holds only a shop name and a shop password.
 */
package com.obriren.input;

public class InfoDisplayUpdateInputBean {
	
	public String shopname;
	public String shoppwd;
	
}
