/*
 * Plain pair of type id and type name strings.
 */
package com.obriren.output;

public class WenxuanOutputBean {
public String typeid;
public String typename;
}
