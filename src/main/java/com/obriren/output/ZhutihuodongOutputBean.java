/*
 * One article entry; besides the commented fields it holds start, end and update dates as strings.
 */
package com.obriren.output;

public class ZhutihuodongOutputBean {
	public String id; //文章ID
	public String title; //标题
	public String content; //内容
	public String imageUrl;  //长url
	public String adImageUrl; //短url
	public String videoUrl; // Flash,Svideo文件
	public String startdate;
	public String enddate;
	public String updateTime;
}
