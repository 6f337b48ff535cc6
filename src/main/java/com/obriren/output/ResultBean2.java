package com.obriren.output;

/**
 * 
 * @description 结果信息表
 */
public class ResultBean2 {
    /**
     * Type fields are strings; the result fields are ints defaulting to 0.
     */
    public String membertype;//会员类型
    public String producttype;//货源类型
	public int resultCode;//系统响应码
	public int success;//是否成功
}
