/*
 * Holds paging counters and a list of Item rows.
 */
package com.obriren.output;

import java.util.List;

public class HuiyuanchaxunOutputBean {
	public int success;
	public int count;
	public int size;
	public int index;
	public int pageAmount;
	public List<Item> list;
	
	/**
	 * Item is a non-static inner class, so creating one needs an enclosing instance.
	 */
	public class Item {
		public String cellphone;
		public int noBuy;
		public int grade;
		public int babyState;
		public int registerMonth;
		public String registerDate;
	}
}
