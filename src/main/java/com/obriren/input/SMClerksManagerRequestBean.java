/*
 * Carries only a shop id and password for a clerk-management request.
 */
package com.obriren.input;

public class SMClerksManagerRequestBean {
	public String shopid;
	public String password;
}
