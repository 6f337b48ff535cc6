/*
 * Category fields start as empty strings rather than null.
 */
package com.obriren.output;

public class ProductCatOutputBean {
	public String catId= "";
	public String catName= "";
	public String updateTime= "";
}
