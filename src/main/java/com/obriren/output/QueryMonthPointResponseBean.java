package com.obriren.output;

/**
 * 
 * @description 返回当月积分数据
 *
 */
public class QueryMonthPointResponseBean {
/**
 * Score totals are strings that callers must parse.
 */
public int success;
public int resultcode;
public String resultmsg;//结果描述
public String totalscore;//	返回月积分总和累计
public String effectivescore;//累计有效积分
public String addscore;//本月新纪录积分
public String exchangescore;
}
