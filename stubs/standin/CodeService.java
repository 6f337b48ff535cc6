/*
 * Stand-in for the app's servers (see StandIn): the SOAP code service, answering the five
 * methods of soap/SoapCmd from the stored code records ("codes" in stubs/seed.json).
 */
package standin;

import static standin.StandIn.find;
import static standin.StandIn.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CodeService {
	private CodeService() {
	}

	/** The inner XML of the method's Result element, or null for a fault. */
	static String answer(String method, Map<String, String> args) {
		JsonObject code = args.containsKey("code") ? find("codes", "Code", args.get("code"))
				: find("codes", "EptCode", String.valueOf(args.get("eptCode")));
		if (method.startsWith("GetCodeRecordBy")) {
			if (code == null) {
				return null;
			}
			return fields(code, "Code", "EptCode", "IsActive", "MATCode", "MATName", "PackDate", "ProClass");
		}
		if (!method.endsWith("TrackMsgByTrackCode") && !method.equals("GetBasicTrackMsgByEptCode")) {
			return null;
		}
		if (code == null) {
			return "<MATCode>未找到编码</MATCode>";
		}
		StringBuilder sb = new StringBuilder(fields(code, "MATCode", "MATName", "BatchCode", "PackDate"));
		sb.append("<CodeRouteCollection>");
		for (JsonElement route : code.getAsJsonArray("routes")) {
			sb.append("<CodeRoute>").append(fields(route.getAsJsonObject(), "TransDate", "SourCode", "SourName",
					"DestCode", "DestName", "TypeName", "OrderCode")).append("</CodeRoute>");
		}
		return sb.append("</CodeRouteCollection>").toString();
	}

	private static String fields(JsonObject row, String... names) {
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			String value = str(row, name).replace("&", "&amp;").replace("<", "&lt;");
			sb.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
		}
		return sb.toString();
	}
}
