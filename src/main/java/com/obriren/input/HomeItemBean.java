/*
 * Holds an icon resource id with a main and a secondary text.
 */
package com.obriren.input;

public class HomeItemBean {

	public int iconResID;
	public String text;
	public String textSub;
}
