/*
 * Login reply fields for a store man, plus a local isLoginStoreMan flag starting false.
 */
package com.obriren.output;

public class LoginStoreManResponseBean {
public int success;
	public int resultcode;
	public String resultmsg;
	public String shopid;
	public String shopmanid;//店员编号
	public String storeman;
	public String righs;
	public String type;
	public String telephone;
	public String sex;
	public String address;
	public String salesName;
	public String salesMobile;
	public String name;
	public String area;
	public String dealer;
	public String password;
	public boolean isLoginStoreMan = false;
	
	/**
	 * Prints only part of the fields; password, shop id, address and the sales fields are left out
	 * of the text.
	 */
	@Override
	public String toString() {
		return "LoginStoreManResponseBean [success=" + success + ", resultcode=" + resultcode + ", resultmsg="
				+ resultmsg + ", righs=" + righs + ", shopmanid=" + shopmanid + ", storeman=" + storeman + ", type="
				+ type + ", telephone=" + telephone + ", sex=" + sex + "]";
	}
}
