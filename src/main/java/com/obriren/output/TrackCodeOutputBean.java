package com.obriren.output;

/**
 * 
 * @description 输入反查码响应实体类
 */
public class TrackCodeOutputBean {
/**
 * Field names start with capitals; a name-based mapper must match them exactly.
 */
public String Code;//原始码
public boolean IsActive;//产品是否可使用
public String PackDate;//产品包装日期
public String MATCode;//产品编号
public String MATName;//产品名称
public String EptCode;//产品批号
public String ProClass;//产品类型
}
