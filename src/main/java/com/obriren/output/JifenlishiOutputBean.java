/*
 * Success flag plus rows of product name, point, time and id.
 */
package com.obriren.output;

import java.util.List;

public class JifenlishiOutputBean {
	public int success;
	public List<Jifenlishi> list;
	public class Jifenlishi {
		public String productName;
		public String point;
		public String time;
		public String id;
	}
}
