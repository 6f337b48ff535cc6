/*
 * Holds success and result code as ints; the types and message as strings.
 */
package com.obriren.output;

public class JifenduihuanChanpinzhanshiOutputBean {
public int success;
public String membertype;
public String producttype;
public int resultcode;
public String resultmsg;
}
