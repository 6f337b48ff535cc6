/*
 * Wraps a single imageURL string and nothing else.
 */
package com.obriren.output;

public class TupianshangchuanOutputBean {
	public String imageURL;
}
