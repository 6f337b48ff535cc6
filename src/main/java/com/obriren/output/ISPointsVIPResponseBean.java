/*
 * Status fields plus a list of rows pairing a source with a sum.
 */
package com.obriren.output;

import java.util.List;

public class ISPointsVIPResponseBean {
	public int success;
	public int total;
	public int resultcode;
	public String resultmsg;
	
	public List<ISPointsVIP> list;
	
	public class ISPointsVIP {
		public String source;
		public String sum;
	}
}
