/*
 * Holds shop credentials, a sales id and a list of LastJingpinjibenOutputBean entries.
 */
package com.obriren.input;

import com.obriren.output.LastJingpinjibenOutputBean;

import java.util.List;

public class JingpinjibentijiaoInputBean {

	public String shopId;
	public String password;
	
	public String salesId;
	
	public List<LastJingpinjibenOutputBean> list;
}
