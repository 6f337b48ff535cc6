/*
 * Wraps a single update time string, like the other update beans.
 */
package com.obriren.output;

public class ZhutihuodongUpdateOutputBean {
	public String updateTime;
}
