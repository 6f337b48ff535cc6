/*
 * Add-clerk request body: shop credentials, plus a detail object created up front so callers can
 * fill it directly.
 */
package com.obriren.input;

public class SMClerksManagerAddRequestBean {
	public String storemanpwd;
	public String shopid;
	public String password;
	public SMClerksManagerAddBean detail = new SMClerksManagerAddBean();
}
