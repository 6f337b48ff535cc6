package com.obriren.output;

/**
 * 
 * @description 精品奶机基本信息
 */
public class LastJingpinjibenOutputBean {
	public String price;//价格
	public String name; //名称
	public String image; //产品图片
	public String monthSell; //月均销量
	/**
	 * Field name is spelled satus; any code reading it must use that spelling.
	 */
	public String satus; //状态
	public String series;//系列
	public String spec;//规格
	public String brandId;//品牌Id
	/**
	 * stage starts at 1, and haveSales defaults to false.
	 */
	public int stage=1; // 当前阶段
	public boolean haveSales;
}
