package com.obriren.input;

/**
 * 
 * {
 *   "shopId": "4",
 *   "filename": "1111.png",
 *   "folder":"3",
 *   "imageBytes":"soadwuaosdwa",
 *   "password": "",
 *   "salesId":"1",
 * }
 */
public class TupianshangchuanInputBean {
	public String shopId;
	public String filename;
	public String folder;
	/**
	 * Image data travels as a text field inside the JSON, not as raw binary.
	 */
	public String imageBytes;
	public String password;
	public String salesId;
}
