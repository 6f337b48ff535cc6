/*
 * Plain pair of id and name strings with no behaviour.
 */
package com.obriren.output;

public class PinpailiebiaoOutputBean {
	public String id;
	public String name;
}
