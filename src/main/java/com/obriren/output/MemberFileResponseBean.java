/*
 * Member profile reply; unlike HuiyuanxinxiOutputBean it keeps memberLevel as an int and adds
 * success, result code and message fields. Numeric fields default to 0 when unset.
 */
package com.obriren.output;

public class MemberFileResponseBean {
	public int success;
	public String memberId;
	public String memberNick;
	public int memberLevel;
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
	public int resultcode;
	public String resultmsg;
}
