/*
 * An empty abstract class with no members that extends only Object.
 */
package com.obriren.func;

public abstract class DuanxinpingtaiFunc {
}
