/*
 * Holds a result code as a string and a remark string.
 */
package com.obriren.output;

public class UpdateOutputBean {
	public String resultCode;// 网关响应码
	public String remark;// 升级后，更新内容等信息
}
