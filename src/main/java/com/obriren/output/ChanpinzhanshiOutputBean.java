/*
 * Holds one displayed item: category id, title, image link, content and update time.
 */
package com.obriren.output;

public class ChanpinzhanshiOutputBean {
	public String catId;
	public String title;
	public String imageUrl;
	public String content;
	public String updateTime;
}
