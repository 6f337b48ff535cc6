/*
 * Holds shop credentials and the app's version string for an update check.
 */
package com.obriren.input;

/**
 * 版本更新
 */
public class CheckVersionInputBean {

	public String shopId;
	public String shoppwd;
	public String version;
	
}
