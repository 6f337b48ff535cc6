/*
 * Names of the SOAP methods and actions as static strings; SoapConn extends this class so
 * subclasses can use them directly.
 */
package com.obriren.soap;

public class SoapCmd {
	//查看T的信息
	public static String Method_GetCodeRecordByTrackCode = "GetCodeRecordByTrackCode";
	/**
	 * The action value matches the method name.
	 */
	public static String Action_GetCodeRecordByTrackCode = "GetCodeRecordByTrackCode";
	//查看E的信息
	public static String Method_GetCodeRecordByEptCode = "GetCodeRecordByEptCode";
	public static String Action_GetCodeRecordByEptCode = "GetCodeRecordByEptCode";
	
	//获得追溯码对应的基础数据
	public static String GetBasicTrackMsgByTrackCode = "GetBasicTrackMsgByTrackCode";
	//获得包装号码对应的基础数据
	public static String GetBasicTrackMsgByEptCode = "GetBasicTrackMsgByEptCode";
	//获得第一追溯码对应的所有流转信息
	public static String GetAllTrackMsgByTrackCode = "GetAllTrackMsgByTrackCode";
	
}
