/*
 * Stand-in for the ksoap2 library (not served by any registry): a small working replacement with
 * only the members the app calls. Writes the outgoing SoapObject as a SOAP 1.1 body (in .NET style,
 * the parameters in the method's namespace, when dotNet is set) and turns the reply body back into
 * SoapObjects.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the reply's body element: the method's result. */
	public Object getResponse() throws IOException {
		if (!(bodyIn instanceof SoapObject)) {
			throw new IOException("no SOAP reply");
		}
		SoapObject body = (SoapObject) bodyIn;
		if ("Fault".equals(body.getName())) {
			// A SOAP fault is thrown here as a plain IOException that carries only the faultstring
			// text. ksoap2 instead reads the fault into a SoapFault, which extends IOException,
			// and throws that.
			throw new IOException("SOAP fault: " + body.getProperty("faultstring"));
		}
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	@Override
	public String writeEnvelope() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder();
		sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:v=\"")
				.append(ENV).append("\"><v:Header /><v:Body>");
		sb.append('<').append(request.getName()).append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			sb.append('<').append(name);
			if (!dotNet) {
				sb.append(" xmlns=\"\" i:type=\"d:string\"");
			}
			sb.append('>').append(escape(String.valueOf(request.getProperty(i)))).append("</").append(name).append('>');
		}
		sb.append("</").append(request.getName()).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	@Override
	public void parseEnvelope(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
			Element body = firstChild(envelope, "Body");
			Element content = body == null ? null : firstChild(body, null);
			bodyIn = content == null ? null : read(content);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("unreadable SOAP reply", e);
		}
	}

	private static Object read(Element element) {
		if ("true".equals(element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
			return null;
		}
		if (firstChild(element, null) == null) {
			// A leaf element comes back as a plain String in this stub, while ksoap2 wraps such
			// text in a SoapPrimitive.
			return element.getTextContent();
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				object.addProperty(n.getLocalName(), read((Element) n));
			}
		}
		return object;
	}

	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
