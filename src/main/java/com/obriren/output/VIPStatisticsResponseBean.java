/*
 * Status fields plus three totals, all carried as strings rather than numbers.
 */
package com.obriren.output;

public class VIPStatisticsResponseBean {
 public int success;
 public int resultcode;
 public String resultmsg;
 
 public String scoretotal;//成员总积分
 public String mscoretotal;//成员活跃数
 public String mnscoretotal;//成员非活跃数
}
