/*
 * Holds a success flag, total, result code and message, plus name and score rows.
 */
package com.obriren.output;

import java.util.List;

public class ISPointsQueryResponseBean {
	public int success;
	public int total;
	public int resultcode;
	public String resultmsg;
	
	public List<ISPointsQuery> list;
	
	public class ISPointsQuery {
		public String name;
		public String score;
	}
}
