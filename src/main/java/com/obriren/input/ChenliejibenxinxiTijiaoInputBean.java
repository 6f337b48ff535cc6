/*
 * Holds shop credentials, a sales id and a list of ChanpinchenlieJibenOutputBean entries for
 * submission.
 */
package com.obriren.input;

import com.obriren.output.ChanpinchenlieJibenOutputBean;

import java.util.List;

public class ChenliejibenxinxiTijiaoInputBean {
	public String shopId;
	public String password;
	
	public String salesId;

	public List<ChanpinchenlieJibenOutputBean> list;
}
