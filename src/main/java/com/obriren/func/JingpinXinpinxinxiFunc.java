/*
 * An empty abstract subclass of BaseFunc that adds no members.
 */
package com.obriren.func;

public abstract class JingpinXinpinxinxiFunc extends BaseFunc {
	
}
