package com.obriren.input;

import java.util.List;

/**
 *  network parameters:
 *  {
 *      "shopId" : "1",
 *      "list":[
 *           {
 *              "name" :"雅诗兰黛",
 *              "type1":"护肤用品",
 *              "type2":"护肤水",
 *              "area" :"华东",
 *              "requestAmount":"10"
 *           },
 *           {
 *              "name" :"美宝莲",
 *              "type1":"护肤用品",
 *              "type2":"护肤乳",
 *              "area" :"华东",
 *              "requestAmount":"15",
 *           }
 *      ],
 *      "reason":"",
 *      "reasonText":"",
 *      "expectDate": "2012-02-02 00:00:00",
 *      "image":"",
 *      "password" :"",
 *      "salesId"  :"",
 *      "needtype" :"",
 *  }
 */
public class WenxuanTijiaoInputBean {
	public String shopId;
	public String reason;
	public String reasonText;
	public String expectDate;
	public String image;
	public String password;
	public String salesId;
	public String needtype;
	public List<Item> list;
	/**
	 * Item is a non-static inner class, so an Item built by hand needs an enclosing bean instance.
	 */
	public class Item {
		public String name;
		public String type1;
		public String type2;
		public String area;
		/**
		 * requestAmount is text, e.g. "10". Convert it before doing arithmetic.
		 */
		public String requestAmount;
	}
}
