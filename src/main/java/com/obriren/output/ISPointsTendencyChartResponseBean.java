/*
 * Carries success, total, result code and message, plus a ChartViewInfo list.
 */
package com.obriren.output;

import com.obriren.input.ChartViewInfo;

import java.util.List;

public class ISPointsTendencyChartResponseBean {
public int success;
public int total;
public int resultcode;
public String resultmsg;

public List<ChartViewInfo> list;

}
