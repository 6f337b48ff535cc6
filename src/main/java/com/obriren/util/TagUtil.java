/*
 * Returns a class's simple name, from an instance or a Class, as a log tag.
 */
package com.obriren.util;

public class TagUtil {
	/**
	 * 获取一个类的Tag
	 */
	public static String getTag(Object cls)
	{
		return cls.getClass().getSimpleName();
	}
	/**
	 * 获取一个类的Tag
	 */
	public static String getTag(Class<?> cls)
	{
		return cls.getSimpleName();
	}
}
