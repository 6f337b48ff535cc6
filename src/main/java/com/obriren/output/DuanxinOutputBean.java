/*
 * Holds two integer flags, success and a result code, both defaulting to 0.
 */
package com.obriren.output;

public class DuanxinOutputBean {
	public int success;
	public int resultCode;
}
