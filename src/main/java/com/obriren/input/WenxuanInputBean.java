/*
 * Request body naming a shop, a salesperson and a need type; every field, needtype included, is
 * text.
 */
package com.obriren.input;

/**
 * 
 * {
 * 	"shopId": "4",
 * 	"needtype":"3",
 *  "salesId": "1",
 *  "password": "",
 * }
 */
public class WenxuanInputBean {
	public String shopId;
	public String needtype; // 1-经典时尚，2-白富美，3-炫酷活力，4-一本正经
	public String password;
	public String salesId;
}
