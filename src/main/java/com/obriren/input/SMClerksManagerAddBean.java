/*
 * Holds one new clerk's details, nested under the add request's detail field.
 */
package com.obriren.input;

public class SMClerksManagerAddBean {
	public String storeman;
	public String type;
	public String righs;
	public String telephone;
	public int sex; // 0-男，1-女，2-两性
}
