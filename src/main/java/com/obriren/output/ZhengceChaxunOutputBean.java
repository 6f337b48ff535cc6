/*
 * Paging fields plus a list of rows with id, title, publish time and status.
 */
package com.obriren.output;

import java.util.List;

public class ZhengceChaxunOutputBean {
	public int success;
	public int pageIndex;
	public int pageLength;
	public int pagesAmount;
	public List<Item> list;
	
	public class Item {
		public String id;
		public String title;
		public String pubTime;
		public String status;
	}
}
