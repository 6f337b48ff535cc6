/*
 * Stand-in for the ksoap2 library (not served by any registry): a small working replacement with
 * only the members the app calls. Posts the envelope to the service URL over HTTP and has the
 * envelope read the reply (a SOAP fault comes back with status 500 and is read the same way).
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidHttpTransport {
	private final String url;
	private String xmlVersionTag = "";
	/** Set by the app; this stand-in keeps no request dump. */
	public boolean debug;

	public AndroidHttpTransport(String url) {
		this.url = url;
	}

	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = (xmlVersionTag + envelope.writeEnvelope()).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status);
			}
			try {
				envelope.parseEnvelope(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
