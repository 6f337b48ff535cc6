/*
 * Holds one member's profile; text details are strings while relation, baby sex, ownbaby and the
 * four need flags are ints defaulting to 0.
 */
package com.obriren.output;

public class HuiyuanxinxiOutputBean {
	public String memberId;
	public String memberNick;
	public String memberLevel;
	public String mobile;
	public String email;
	public String milkBrand;
	public int relation;
	public String motherName;
	public int babySex;
	public String babyBirthday;
	public String babyName;
	public int ownbaby;
	public String address;
	public String city;
	public String county;
	public int needPost;
	public int needPhone;
	public int needSMS;
	public int needEmail;
}
