/*
 * Stand-in for the app's servers (see StandIn): the JSON service methods, each working on the
 * data in memory. Keys are the paths the app posts to; replies use the field names of the app's
 * output beans.
 */
package standin;

import static standin.StandIn.find;
import static standin.StandIn.open;
import static standin.StandIn.shop;
import static standin.StandIn.str;
import static standin.StandIn.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Services {
	static final String PAD = "/service/v1/PADService.svc";
	static final String COMPREHENSIVE = "/ComprehensiveService.svc";
	static final String SALESMAN = "/salesman/SalesMan_ZQ.svc";
	static final String MEMBER = "/member/Pad_CRMMemberService.svc";

	private Services() {
	}

	private static void on(String path, StandIn.Method method) {
		StandIn.METHODS.put(path, method);
	}

	static JsonObject result(String codeName, int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", code == 0 ? 0 : 1);
		o.addProperty(codeName, code);
		o.addProperty("resultmsg", msg);
		return o;
	}

	static void register() {
		// store login: the shop's own fields when shop id and password match
		on(COMPREHENSIVE + "/login", in -> {
			JsonObject shop = find("shops", "shopId", str(in, "username"), "password", str(in, "password"));
			if (shop == null) {
				JsonObject fail = new JsonObject();
				fail.addProperty("resultCode", 1);
				return fail;
			}
			JsonObject out = open(shop);
			out.addProperty("resultCode", 0);
			return out;
		});
		// clerk login: 10 for a phone that is no clerk of the shop, 20 for a wrong password
		on(PAD + "/loginStoreMan", in -> {
			JsonObject shop = find("shops", "shopId", str(in, "shopid"));
			JsonObject clerk = find("clerks", "shopid", str(in, "shopid"), "telephone", str(in, "telephone"), "isdelete", "0");
			if (shop == null || clerk == null) {
				return result("resultcode", 10, "该手机号不是本店店员");
			}
			if (!str(clerk, "password").equals(str(in, "password"))) {
				return result("resultcode", 20, "密码错误");
			}
			JsonObject out = open(shop);
			for (String key : open(clerk).keySet()) {
				out.add(key, clerk.get(key));
			}
			out.addProperty("success", 0);
			out.addProperty("resultcode", 0);
			out.addProperty("resultmsg", "登录成功");
			return out;
		});
		on(PAD + "/encrypt", in -> shop(str(in, "shopid"), str(in, "password")) == null
				? result("resultcode", 1, "门店账号或密码错误") : result("resultcode", 0, "成功"));
		// the guide pages are shown before login; the home ads need the shop's login
		on(PAD + "/guidePage", in -> list(table("guides")));
		on(PAD + "/getAdImage", in -> shop(str(in, "shopid"), str(in, "password")) == null
				? result("resultCode", 1, "门店账号或密码错误") : list(table("ads")));
		on(PAD + "/memberfile", in -> {
			JsonObject member = find("members", "mobile", str(in, "cellphone"));
			if (shop(str(in, "shopid"), str(in, "password")) == null || member == null) {
				return result("resultcode", 1, "没有该会员");
			}
			JsonObject out = open(member);
			out.addProperty("babyBirthday", str(member, "babyBirthday").replace('-', '/'));
			out.addProperty("success", 0);
			out.addProperty("resultcode", 0);
			return out;
		});
		on(SALESMAN + "/getbandlist", in -> table("brands"));
		// a new member: 2 for a phone already registered, 3 for an unknown recommender; the first
		// password is the last six digits of the phone
		on(PAD + "/register", in -> {
			JsonObject info = in.getAsJsonObject("memberinfo");
			String mobile = str(info, "mobile");
			String recommender = str(info, "recommender");
			int code = shop(str(in, "shopname"), str(in, "shoppwd")) == null ? 1
					: find("members", "mobile", mobile) != null ? 2
					: !recommender.isEmpty() && member(recommender) == null ? 3 : 0;
			if (code == 0) {
				JsonObject member = info.deepCopy();
				member.addProperty("memberId", String.format("VIP%05d", table("members").size() + 1));
				member.addProperty("memberNick", str(info, "motherName"));
				member.addProperty("shopId", str(in, "shopname"));
				member.addProperty("password", mobile.substring(Math.max(0, mobile.length() - 6)));
				member.addProperty("memberLevel", 1);
				member.addProperty("points", 0);
				table("members").add(member);
			}
			return code(code);
		});
		// a profile change is kept when the member's password is right
		on(MEMBER + "/updateProfile", in -> {
			JsonObject member = find("members", "mobile", str(in, "username"));
			JsonObject info = in.getAsJsonObject("memberinfo");
			if (member == null || !str(member, "password").equals(str(in, "password"))) {
				return code(1);
			}
			JsonObject other = find("members", "mobile", str(info, "mobile"));
			if (other != null && other != member) {
				return code(2);
			}
			for (String key : info.keySet()) {
				member.add(key, info.get(key));
			}
			return code(0);
		});
		on(MEMBER + "/updatePwd", in -> {
			JsonObject member = member(str(in, "username"));
			if (member == null || !str(member, "password").equals(str(in, "password"))) {
				return result("resultCode", 1, "密码错误");
			}
			member.addProperty("password", str(in, "newpassword"));
			return result("resultCode", 0, "");
		});
		// an update is offered when the version sent is older than the stored one
		on(COMPREHENSIVE + "/checkVersion", in -> {
			JsonObject stored = StandIn.data.getAsJsonObject("version");
			JsonObject out = stored.deepCopy();
			out.addProperty("result", str(in, "version").compareTo(str(stored, "version")) < 0 ? 1 : 0);
			return out;
		});
	}

	/** The member with that mobile or member id. */
	static JsonObject member(String id) {
		JsonObject member = find("members", "mobile", id);
		return member != null ? member : find("members", "memberId", id);
	}

	static JsonObject code(int resultCode) {
		JsonObject o = new JsonObject();
		o.addProperty("resultCode", resultCode);
		return o;
	}

	/** success 0 with the rows under "list". */
	static JsonObject list(JsonArray rows) {
		JsonObject out = result("resultCode", 0, "");
		out.add("list", rows);
		return out;
	}
}
