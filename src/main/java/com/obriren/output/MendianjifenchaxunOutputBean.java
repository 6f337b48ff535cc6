/*
 * Success flag plus point totals, account, level and name as strings.
 */
package com.obriren.output;

public class MendianjifenchaxunOutputBean {
 public int success;
 public String totalPoint;
 public String available;
 public String account;
 public String level;
 public String name;
}
