/*
 * Holds a date, content text and a start and end date, all strings.
 */
package com.obriren.output;

public class MeiriyiyuOutputBean {
	public String date;
	public String content;
	public String startdate;
	public String enddate;
}
