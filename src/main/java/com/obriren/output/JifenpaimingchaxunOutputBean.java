/*
 * Success flag plus rows pairing a store name with an integer integral.
 */
package com.obriren.output;

import java.util.List;

public class JifenpaimingchaxunOutputBean {
	public int success;
	public List<Item> list;
	
	public class Item {
		public String storename;
		public int integral;
	}
}
