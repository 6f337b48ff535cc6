/*
 * Holds product identity fields and a list of route steps, each with source, destination, type
 * name, date and order code.
 */
package com.obriren.output;

import java.util.List;

public class AntiFakeOutputBean {

	public List<CodeRoute> codeRoutes;
	public String MATCode;//产品编号
	public String MATName;//产品名称
	public String PackDate;//产品包装日期
	public String BatchCode;//产品批号
	
	public class CodeRoute {
		public String SourCode;
		public String SourceName;
		public String DestCode;
		public String DestName;
		public String TypeName;
		public String TransDate;
		public String OrderCode;
		
	}
}
