/*
 * Carries result code, message and success, plus ISProductListOutputBean rows.
 */
package com.obriren.output;

import java.util.List;

public class ISProductListResponseBean {
public int resultcode;
	public String resultmsg;
	public int success;
	public List<ISProductListOutputBean> list;
}
