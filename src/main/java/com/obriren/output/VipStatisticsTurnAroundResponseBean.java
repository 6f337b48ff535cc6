package com.obriren.output;

/**
 * 
 * @description 返回vip拐点json
 */
public class VipStatisticsTurnAroundResponseBean {
 /**
  * month1 to month3 and turningrate are strings; no format is enforced here.
  */
 public int success;
 public int resultcode;
 public String resultmsg;
 
 public String month1;//月份1
 public String month2;//月份2
 public String month3;//月份3
 public String scoremember;//活跃用户
 public String turningrate;//转化率
}
