/*
 * Holds name, mobile and point totals, all kept as strings.
 */
package com.obriren.output;

public class HuiyuanjifenChaxunOutputBean {
	public String name;
	public String mobile;
	public String totalPoints;
	public String sumexpensePoints;
	public String yearOutdate;
}
