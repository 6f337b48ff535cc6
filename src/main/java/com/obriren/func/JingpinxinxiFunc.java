/*
 * An empty abstract subclass of BaseNavigationFunc that adds no members.
 */
package com.obriren.func;

public abstract class JingpinxinxiFunc extends BaseNavigationFunc {

}
