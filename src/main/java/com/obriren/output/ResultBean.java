/*
 * Holds one result code, set explicitly to start at 0.
 */
package com.obriren.output;

public class ResultBean {
	
	// 系统标识码
	public int resultCode=0;
}
