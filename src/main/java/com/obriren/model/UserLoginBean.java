/*
 * Plain public-field holder of login data; UploadImageConn reads shopId from it for the shopId
 * upload part.
 */
package com.obriren.model;

public class UserLoginBean {
	public String name;
	public String salesName;
	public String salesMobile;
	public String shopId;
	public String area;
	public String dealer;
	public String userId;
	public String address;
	public String shoppwd;
}
