/*
 * Holds only a success flag and an integer result code.
 */
package com.obriren.output;

public class JifenduihuanMendianOutputBean {
	public int success;
	public int resultCode;
}
