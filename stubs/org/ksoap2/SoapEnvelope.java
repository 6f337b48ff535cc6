/*
 * Stand-in for the ksoap2 library (not served by any registry): a small working replacement with
 * only the members the app calls. An envelope writes its request as SOAP 1.1 XML and reads the
 * reply that the transport hands back.
 */
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

public abstract class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	/** The whole request envelope, without the XML declaration. */
	public abstract String writeEnvelope();

	/** Reads a reply envelope into bodyIn. */
	public abstract void parseEnvelope(InputStream in) throws IOException;
}
