/*
 * Holds integer result code and score, with new_member kept as a string.
 */
package com.obriren.output;

public class JiFenShangXianCheckOutputBean {
	public int resultCode;
	public int score;
	public String new_member;
}
