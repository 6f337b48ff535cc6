/*
 * Item row that, beside its string fields, can hold an Android Bitmap in bm; trueNumber starts at
 * 0.
 */
package com.obriren.output;

import android.graphics.Bitmap;

public class JifenduihuanchaxunOutputBean {
	public String id;
	public String code;
	public String name;
	public String point;
	public String needPoint;
	public String url;
	public String jxsname;
	public String jxsid;
	public int trueNumber = 0;
	public Bitmap bm;
}
