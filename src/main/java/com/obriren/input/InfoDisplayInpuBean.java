/*
 * Declares no fields or methods.
 */
package com.obriren.input;

public class InfoDisplayInpuBean {
}
