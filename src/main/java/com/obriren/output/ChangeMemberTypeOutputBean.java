/*
 * Carries a result code and a message, both kept as strings.
 */
package com.obriren.output;

public class ChangeMemberTypeOutputBean {
 public String resultCode;
 public String msg;
}
