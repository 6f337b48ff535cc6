/*
 * Result code is a string here, and the clerk list starts out empty.
 */
package com.obriren.output;

import java.util.ArrayList;
import java.util.List;

public class SMClerksManagerResponseBean {
	public String resultcode; //结果码
	
	public String resultmsg; //结果描述
	
	public int success;
	
	/**
	 * Static, so this flag is shared across all instances.
	 */
	public static boolean showSub;//是否显示子店铺
	
	/**店员列表*/
	public List<SMClerksManagerBean> list = new ArrayList<SMClerksManagerBean>();
}
