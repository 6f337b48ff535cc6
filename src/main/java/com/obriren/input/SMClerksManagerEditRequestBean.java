/*
 * Edit-clerk request: shop id and password, with detail created up front for callers to fill.
 */
package com.obriren.input;

public class SMClerksManagerEditRequestBean {
	public String shopid;
	public String password;
	public SMClerksManagerEditBean detail = new SMClerksManagerEditBean();
}
