/*
 * Request body for a shop's VIP statistics over a date range; both dates stay as strings and are
 * not checked here.
 */
package com.obriren.input;

/**
 * {
 *      "shopid":"1",
 *      "startdate":"yyyy-mm-dd",
 *      "enddate":"yyyy-mm-dd",
 *      "password":"xxx",
 *   }
 *
 */
public class VipStatisticsTurnAroundRequestBean {
	public String shopid;
	public String startdate;
	public String enddate;
	public String password;
	
}
