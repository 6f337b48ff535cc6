/*
 * Status fields plus a list of image entries with title, content, image url, update time and date
 * range.
 */
package com.obriren.output;

import java.util.List;

public class XGuideResponseBean {

	public int success;
	public int resultCode;
	public String resultmsg;
	public List<GuideImages> list;
	
	public class GuideImages {
		public String __type;
		public String id;
		public String title;
		public String content;
		public String adImageUrl;
		public String updateTime;
		public String startDate;
		public String endDate;
	}
}
