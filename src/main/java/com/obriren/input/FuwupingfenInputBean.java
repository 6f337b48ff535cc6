/*
 * Holds shop credentials, a sales id and four answers that default to 3.
 */
package com.obriren.input;

public class FuwupingfenInputBean {
	public String shopId;
	public String password;
	
	public String salesId;
	public int answer1=3;
	public int answer2=3;
	public int answer3=3;
	public int answer4=3;
}
