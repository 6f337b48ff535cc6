package com.obriren.output;

/**
 * 
 * @description 精品奶机信息提交结果
 */
public class JingpinjibentijiaoOutputBean {
	/**
	 * Only field; defaults to 0 until assigned.
	 */
	public int resultCode;//网关响应码
}
