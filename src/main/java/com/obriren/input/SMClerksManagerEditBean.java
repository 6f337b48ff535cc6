/*
 * Serializable set of a clerk's editable details, keyed by shopmanid and nested under an edit
 * request's detail field.
 */
package com.obriren.input;

import java.io.Serializable;

public class SMClerksManagerEditBean implements Serializable {
	private static final long serialVersionUID = -5655376940189185537L;
	public String shopmanid;
	public String storeman;
	public String type;
	public String righs;
	public String telephone;
	public int sex; // 0-男，1-女，2-两性
	/**
	 * Starts at 0 unless the caller sets it.
	 */
	public int isdelete = 0; // 0-正常，1-不可用
}
