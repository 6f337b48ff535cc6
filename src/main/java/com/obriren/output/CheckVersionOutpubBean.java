/*
 * Carries an integer result and three strings: version, content and url.
 */
package com.obriren.output;

public class CheckVersionOutpubBean {
	public int result;
	public String version;
	public String content;
	public String url;
}
