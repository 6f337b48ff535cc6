/*
 * Regex checks, each with a pattern compiled once and shared.
 */
package com.obriren.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegUtil {
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	/**
	 * 手机号码：以1开头的11位数字
	 */
	public static boolean isMobile(String mobile) {
		// A null number gives false rather than throwing.
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
