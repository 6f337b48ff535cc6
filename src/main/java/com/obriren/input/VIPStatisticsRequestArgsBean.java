package com.obriren.input;

/**
 * request arguments
 *   {
 *      "shopid":"1",
 *      "datetime":"2012-01",
 *      "password":"xxx",
 *   }
 *
 */
public class VIPStatisticsRequestArgsBean {
	public String shopid;
	/**
	 * Holds a year and month as text, e.g. "2012-01", not a full date.
	 */
	public String datetime;
	public String password;
}
