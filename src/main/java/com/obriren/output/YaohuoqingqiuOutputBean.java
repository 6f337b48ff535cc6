/*
 * Two-level list: each outer entry has jxs and date plus its own list of product lines.
 */
package com.obriren.output;

import java.util.List;

public class YaohuoqingqiuOutputBean {
    public List<Item1> list;
    
    public class Item1 {
    	public String jxs;
    	public String date;
    	public List<Item2> list;
    	
    	public class Item2 {
    		public String productId;
    		public String productName;
    		public String amount;
    		public String unit;
    	}
    }
}
