/*
 * Product entry; unit defaults to the string 10 and count to 0.
 */
package com.obriren.output;

public class HuoquchanpinOutputBean {
	public String code;
	public String name;
	public String id;
	public String image; //产品图片
	public boolean isneed;
	public String unit = "10";
	public String count = "0";
}
