/*
 * One clerk entry; it is Serializable, so instances can be written out or passed whole.
 */
package com.obriren.output;

import java.io.Serializable;

public class SMClerksManagerBean implements Serializable {

	/**
	 * Keep this value fixed so serialized copies stay readable across changes to the class.
	 */
	private static final long serialVersionUID = -3422804941003303418L;
	public int isdelete;
	public String shopmanid;//店员编号
	public String storeman;
	public String type;
	public String telephone;
	public String righs;
	public int sex;
	@Override
	public String toString() {
		return "SMClerksManagerBean [isdelete=" + isdelete + ", shopmanid=" + shopmanid + ", storeman=" + storeman
				+ ", type=" + type + ", telephone=" + telephone + ", righs=" + righs + ", sex=" + sex + "]";
	}
	
}
