package com.obriren.input;

/**
 *  client post data:
 *  {
 *      "shopId"      :"",
 *      "keyword"     :"",
 *      "pageIndex"   :
 *      "pageLength"  :  
 *      "password"    :
 *  }
 */
public class ZhengceChaxunInputBean {
	public String shopId;
	public String keyword;
	/**
	 * Paging values are ints, so a field left out of the JSON stays at 0.
	 */
	public int pageIndex;
	public int pageLength;
	public String password;
}
