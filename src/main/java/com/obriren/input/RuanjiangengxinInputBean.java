/*
 * Holds shop credentials and the app's version string for an update request.
 */
package com.obriren.input;

/**
 * 软件更新InputBean
 */
public class RuanjiangengxinInputBean {

	public String shopId;
	public String shoppwd;
	public String version;	//版本号
	
}
