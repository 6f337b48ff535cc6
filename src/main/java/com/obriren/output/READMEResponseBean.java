/*
 * Holds only a success flag, which defaults to 0.
 */
package com.obriren.output;

public class READMEResponseBean {
 public int success;
}
