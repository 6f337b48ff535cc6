package com.obriren.input;

/**
 * 折线图数据封装
 */
public class ChartViewInfo {

	/**
	 * One point on the line chart, with date and score kept as strings.
	 */
	public String date;		//日期
	public String score;	//分数
	
}
