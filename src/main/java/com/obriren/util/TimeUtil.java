package com.obriren.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换函数类
 *
 */
public class TimeUtil {
	/**
	 * These formats are shared static instances, and SimpleDateFormat is not thread safe, so
	 * calling this from several threads at once can corrupt the results.
	 */
	static Calendar cal = Calendar.getInstance();
	static SimpleDateFormat format1 = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	static SimpleDateFormat format2 = new SimpleDateFormat(
			"yyyy年MM月dd日 HH:mm:ss");
	static SimpleDateFormat format3 = new SimpleDateFormat(
	"yyyy年MM月dd日");
	/**
	 * 转换为“yyyy年MM月dd日 HH:mm:ss”格式
	 */
	public static String parseYyyyMMddhhmmss(String date) {
		// If parsing fails, the input string is returned unchanged.
		try {
			Date d = format1.parse(date);
			date = format2.format(d);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	public static String getYyyyMMddChn()
	{
		String date;
		date = format3.format(new Date());
		return date;
	}
	public static String getYyyyMMddhhmmss()
	{
		String date;
		date = format1.format(new Date());
		return date;
	}
	/**
	 * 解析“yyyy年MM月dd日 HH:mm:ss”格式的时间
	 */
	public Date parseYyyyMMddhhmmssChn(String date) {
		Date  date1;
		try {
			date1 = format2.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			date1 = null;
		}
		return date1;
	}
}
