/*
 * Name, mobile and point totals as strings, with an integer result code and message.
 */
package com.obriren.output;

public class VIPPointsExchangeOutputBean {
   public String name;
   public String mobile;
   public String totalPoints;
   public String sumexpensePoints;
   public String yearOutPoints;
   public int resultcode;
   public String resultmsg;
}
