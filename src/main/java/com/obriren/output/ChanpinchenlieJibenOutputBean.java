/*
 * Plain holder of a product id, name, count and layout, all strings.
 */
package com.obriren.output;

public class ChanpinchenlieJibenOutputBean {
	public String productId;
	public String productName;
	public String count;
	public String layout;
}
