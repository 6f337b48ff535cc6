/*
 * Status fields plus a list of HuiyuanjifenHisOutputBean history rows.
 */
package com.obriren.output;

import java.util.List;

public class VIPHistoryQueryResponseBean {
public int success;
public int resultcode;
public String resultmsg;

public List<HuiyuanjifenHisOutputBean> list;
}
