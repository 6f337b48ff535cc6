/*
 * Holds a success flag and a list of rows, each with product name, date, integral, amount, status
 * and record id.
 */
package com.obriren.output;

import java.util.List;

/**
 * description:积分兑换情况查询javabean
 */

public class JifenduihuanqkOutputBean {
 public int success;
 public List<Jifenduihuanqk> list;
 
 public class Jifenduihuanqk {
	 public String productname;
	 public String date;
	 public String integral;
	 public String amount;
	 public String status;
	 public String new_exchangerecordid;
 }
}
