/*
 * Success flag plus rows of name, address, baby birthday and brand.
 */
package com.obriren.output;

import java.util.List;

public class XinruhuiyuanOutputBean {
	public int success;
	public List<Xinruhuiyuan> list;
	
	public class Xinruhuiyuan {
		public String name;
		public String address;
		public String babyBirthday;
		public String brand;
	}
}
