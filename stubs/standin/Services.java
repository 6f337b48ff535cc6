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
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Services {
	static final String PAD = "/service/v1/PADService.svc";
	static final String COMPREHENSIVE = "/ComprehensiveService.svc";
	static final String SALESMAN = "/salesman/SalesMan_ZQ.svc";
	static final String MEMBER = "/member/Pad_CRMMemberService.svc";
	static final String SHOP = "/shop/Services.svc";
	static final String SERVICE = "/Service.svc";
	static final String INFO = "/show/Pad_CRMService.svc";
	static final String[] CHANNELS = { "门店(PAD)", "淘宝等网络", "非会员店(无PAD)", "其他" };

	private Services() {
	}

	private static void on(String path, StandIn.Method method) {
		StandIn.METHODS.put(path, method);
	}

	/** A handled request: success 0, the outcome in the code. */
	static JsonObject result(String codeName, int code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", 0);
		o.addProperty(codeName, code);
		o.addProperty("resultmsg", msg);
		return o;
	}

	/** A refused request (success 1), such as a wrong shop login. */
	static JsonObject fail(String codeName, String msg) {
		JsonObject o = result(codeName, 1, msg);
		o.addProperty("success", 1);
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
				? fail("resultCode", "门店账号或密码错误") : list(table("ads")));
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
		on(SALESMAN + "/getbandlist", in -> shop(str(in, "shopId"), str(in, "password")) == null
				? fail("resultCode", "门店账号或密码错误") : table("brands"));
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
				member.addProperty("registerDate", LocalDate.now().toString());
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
		// members by name and phone, a page at a time
		on(SHOP + "/memberList", in -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : table("members")) {
				JsonObject m = e.getAsJsonObject();
				if (str(m, "mobile").contains(str(in, "mobile")) && str(m, "memberNick").contains(str(in, "name"))) {
					rows.add(memberRow(m));
				}
			}
			return shop(str(in, "shopId"), str(in, "password")) == null ? fail("resultCode", "门店账号或密码错误")
					: page(rows, in.get("pageIndex").getAsInt(), in.get("pageLength").getAsInt());
		});
		// the points the member gained this month, against the monthly cap
		on(MEMBER + "/judgeScore", in -> {
			JsonObject member = member(str(in, "username"));
			JsonObject out = code(member == null ? 1 : 0);
			out.addProperty("score", member == null ? 0 : sum(str(member, "memberId"), 10, LocalDate.now().toString().substring(0, 7)));
			return out;
		});
		// points for a bought product's code: each code counts once, for a member of its brand
		on(PAD + "/memberaddpoint", in -> {
			JsonObject member = find("members", "memberId", str(in, "memberId"));
			JsonObject code = str(in, "integralcode").isEmpty() ? find("codes", "Code", str(in, "barcode"))
					: find("codes", "EptCode", str(in, "integralcode"));
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			if (shop == null || member == null) {
				return result("resultCode", 1, "会员不存在");
			}
			if (code == null || !code.get("IsActive").getAsBoolean()) {
				return result("resultCode", 3, "积分码不可用");
			}
			JsonObject product = find("products", "MATCode", str(code, "MATCode"));
			if (!str(product, "brand").equals(str(member, "memberType"))) {
				return typeMismatch(member);
			}
			code.addProperty("IsActive", false);
			change(member, shop, 10, product.get("points").getAsInt(), str(product, "MATName"),
					CHANNELS[Math.max(0, Math.min(3, in.get("channel").getAsInt() / 10 - 1))]);
			shopChange(shop, 10, product.get("points").getAsInt(), str(product, "MATName"));
			return result("resultCode", 0, "");
		});
		on(PAD + "/changeType", in -> {
			JsonObject member = member(str(in, "username"));
			JsonObject out = new JsonObject();
			if (member != null) {
				member.add("memberType", in.get("memberType"));
			}
			out.addProperty("resultCode", member == null ? "1" : "0");
			out.addProperty("msg", member == null ? "会员不存在" : "转换成功");
			return out;
		});
		// the member's balance, what was spent, and what expires: this year's balance gained before it
		on(PAD + "/point", in -> {
			JsonObject member = find("members", "mobile", str(in, "cellphone"));
			if (shop(str(in, "shopid"), str(in, "password")) == null || member == null) {
				return result("resultcode", 1, "没有该会员");
			}
			JsonObject out = result("resultcode", 0, "");
			int points = member.get("points").getAsInt();
			int before = sum(str(member, "memberId"), 10, "") - sum(str(member, "memberId"), 10, LocalDate.now().toString().substring(0, 4));
			out.addProperty("name", str(member, "memberNick"));
			out.addProperty("mobile", str(member, "mobile"));
			out.addProperty("totalPoints", String.valueOf(points));
			out.addProperty("sumexpensePoints", String.valueOf(sum(str(member, "memberId"), 20, "")));
			out.addProperty("yearOutPoints", String.valueOf(Math.min(points, before)));
			return out;
		});
		// posted to a full url: the reply's rows stand under "list"
		on(SERVICE + "/getproductexchangelist", in -> {
			JsonObject out = new JsonObject();
			out.add("list", table("catalogue"));
			return out;
		});
		// the points a scanned product costs
		on(MEMBER + "/exchangeProductList", in -> {
			JsonArray rows = new JsonArray();
			JsonObject product = find("products", "MATCode", str(in, "productcode"));
			if (product != null) {
				JsonObject row = new JsonObject();
				row.addProperty("code", str(product, "MATCode"));
				row.addProperty("name", str(product, "MATName"));
				row.addProperty("needPoint", str(product, "exchangePoints"));
				rows.add(row);
			}
			return rows;
		});
		// other goods for points: 998 a wrong member password, 2 too few points
		on(PAD + "/memberExchangeOtherProducts", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			JsonObject member = find("members", "mobile", str(in, "membername"));
			int points = Integer.parseInt(str(in, "point"));
			int code = shop == null || member == null ? 1 : !str(member, "password").equals(str(in, "memberpwd")) ? 998
					: member.get("points").getAsInt() < points ? 2 : 0;
			if (code == 0) {
				change(member, shop, 20, points, "它品兑换", CHANNELS[0]);
			}
			return result("resultcode", code, "");
		});
		// scanned products for points: 998 wrong password, 30 an unknown code, 7 mixed brands,
		// 8 a member of the other brand, 40 too few points
		on(PAD + "/memberExchangeProducts", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			JsonObject member = find("members", "mobile", str(in, "membername"));
			if (shop == null || member == null) {
				return result("resultcode", 999, "身份验证失败");
			}
			if (!str(member, "password").equals(str(in, "memberpwd"))) {
				return result("resultcode", 998, "会员密码有误");
			}
			JsonArray items = in.getAsJsonArray("list");
			if (items.size() == 0) {
				return result("resultcode", 20, "没有兑换明细");
			}
			String brand = null;
			int total = 0;
			for (JsonElement e : items) {
				JsonObject item = e.getAsJsonObject();
				JsonObject product = find("products", "MATCode", str(item, "productcode"));
				if (product == null) {
					return result("resultcode", 30, "传入的条码异常");
				}
				if (brand != null && !brand.equals(str(product, "brand"))) {
					return result("resultcode", 7, "");
				}
				brand = str(product, "brand");
				total += product.get("exchangePoints").getAsInt();
			}
			if (!str(member, "memberType").equals(brand)) {
				return typeMismatch(member);
			}
			if (member.get("points").getAsInt() < total) {
				return result("resultcode", 40, "会员可用积分不够");
			}
			for (JsonElement e : items) {
				JsonObject product = find("products", "MATCode", str(e.getAsJsonObject(), "productcode"));
				change(member, shop, 20, product.get("exchangePoints").getAsInt(), str(product, "MATName"), CHANNELS[0]);
			}
			return result("resultcode", 0, "");
		});
		// the member's points history: type 10 gained, 20 exchanged, 30 both; dates inclusive
		on(PAD + "/memberHistoryScore", in -> {
			JsonObject member = find("members", "mobile", str(in, "cellphone"));
			JsonArray rows = new JsonArray();
			for (JsonElement e : table("memberHistory")) {
				JsonObject row = e.getAsJsonObject();
				String date = str(row, "date");
				if (member != null && str(row, "memberId").equals(str(member, "memberId"))
						&& (in.get("type").getAsInt() == 30 || row.get("type").getAsInt() == in.get("type").getAsInt())
						&& date.compareTo(str(in, "startdate")) >= 0 && date.compareTo(str(in, "enddate")) <= 0) {
					rows.add(row);
				}
			}
			JsonObject out = result("resultcode", member == null ? 1 : 0, "");
			out.add("list", rows);
			return out;
		});
		on(SHOP + "/queryPoint", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			if (shop == null) {
				return fail("resultCode", "门店账号或密码错误");
			}
			JsonObject out = result("resultCode", 0, "");
			out.addProperty("account", str(shop, "shopId"));
			out.addProperty("name", str(shop, "name"));
			out.addProperty("level", str(shop, "level"));
			out.addProperty("available", str(shop, "points"));
			out.addProperty("totalPoint", str(shop, "totalPoints"));
			return out;
		});
		// the shop's points added and exchanged this month
		on(PAD + "/queryMonthPoint", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			String month = LocalDate.now().toString().substring(0, 7);
			int added = 0;
			int exchanged = 0;
			for (JsonElement e : table("shopHistory")) {
				JsonObject row = e.getAsJsonObject();
				if (str(row, "shopId").equals(str(shop, "shopId")) && str(row, "date").startsWith(month)) {
					added += row.get("type").getAsInt() == 10 ? row.get("points").getAsInt() : 0;
					exchanged += row.get("type").getAsInt() == 20 ? row.get("points").getAsInt() : 0;
				}
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("addscore", String.valueOf(added));
			out.addProperty("exchangescore", String.valueOf(exchanged));
			out.addProperty("totalscore", str(shop, "totalPoints"));
			out.addProperty("effectivescore", str(shop, "points"));
			return out;
		});
		// the shop's clerks, a new one, and an edit (isdelete 1 removes the clerk)
		on(PAD + "/queryStoreMan", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			JsonObject out = shop == null ? fail("resultcode", "门店账号或密码错误") : result("resultcode", 0, "");
			JsonArray list = new JsonArray();
			for (JsonElement e : table("clerks")) {
				JsonObject clerk = e.getAsJsonObject();
				if (shop != null && str(clerk, "shopid").equals(str(shop, "shopId")) && str(clerk, "isdelete").equals("0")) {
					list.add(open(clerk));
				}
			}
			out.add("list", list);
			return out;
		});
		on(PAD + "/addStoreMan", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			JsonObject detail = in.getAsJsonObject("detail");
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			if (find("clerks", "shopid", str(shop, "shopId"), "telephone", str(detail, "telephone"), "isdelete", "0") != null) {
				return result("resultcode", 2, "该手机号已是本店店员");
			}
			JsonObject clerk = detail.deepCopy();
			clerk.addProperty("shopid", str(shop, "shopId"));
			clerk.addProperty("shopmanid", String.format("SM%03d", table("clerks").size() + 1));
			clerk.addProperty("password", str(in, "storemanpwd"));
			clerk.addProperty("isdelete", 0);
			table("clerks").add(clerk);
			return result("resultcode", 0, "");
		});
		on(PAD + "/editStoreMan", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			JsonObject detail = in.getAsJsonObject("detail");
			JsonObject clerk = shop == null ? null : find("clerks", "shopid", str(shop, "shopId"), "shopmanid", str(detail, "shopmanid"));
			if (clerk == null) {
				return fail("resultcode", "没有该店员");
			}
			for (String key : detail.keySet()) {
				clerk.add(key, detail.get(key));
			}
			return result("resultcode", 0, "");
		});
		// a new store password: the old one must be the shop's own
		on(SHOP + "/changepwd", in -> {
			JsonObject shop = find("shops", "shopId", str(in, "shopId"), "password", str(in, "password"));
			if (shop != null) {
				shop.addProperty("password", str(in, "newpassword"));
			}
			return result("resultCode", shop == null ? 1 : 0, "");
		});
		// the shop's points history, newest first
		on(SHOP + "/pointHistory", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonArray list = new JsonArray();
			for (JsonElement e : table("shopHistory")) {
				JsonObject row = e.getAsJsonObject();
				if (shop != null && str(row, "shopId").equals(str(shop, "shopId"))) {
					JsonObject item = new JsonObject();
					item.addProperty("id", str(row, "id"));
					item.addProperty("productName", str(row, "productName"));
					item.addProperty("point", (row.get("type").getAsInt() == 10 ? "+" : "-") + str(row, "points"));
					item.addProperty("time", str(row, "createdon").isEmpty() ? str(row, "date") : str(row, "createdon"));
					list.add(item);
				}
			}
			JsonArray newest = new JsonArray();
			for (int i = list.size() - 1; i >= 0; i--) {
				newest.add(list.get(i));
			}
			JsonObject out = shop == null ? fail("resultCode", "门店账号或密码错误") : result("resultCode", 0, "");
			out.add("list", newest);
			return out;
		});
		// the shop redeems catalogue goods: 2 no items, 3 an unknown dealer, 5 too few points
		on(SERVICE + "/shopexchangePoint", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonArray items = in.getAsJsonArray("list");
			int total = 0;
			for (JsonElement e : items) {
				total += Integer.parseInt(str(e.getAsJsonObject(), "SumPoint"));
			}
			int code = shop == null ? 1 : items.size() == 0 ? 2 : find("catalogue", "jxsid", str(in, "aId")) == null ? 3
					: shop.get("points").getAsInt() < total ? 5 : 0;
			if (code == 0) {
				Map<String, int[]> byProduct = new LinkedHashMap<String, int[]>();
				for (JsonElement e : items) {
					JsonObject item = e.getAsJsonObject();
					int[] sum = byProduct.computeIfAbsent(str(item, "pId"), k -> new int[2]);
					sum[0] += Integer.parseInt(str(item, "Num"));
					sum[1] += Integer.parseInt(str(item, "SumPoint"));
				}
				for (Map.Entry<String, int[]> e : byProduct.entrySet()) {
					String name = str(find("catalogue", "id", e.getKey()), "name");
					shopChange(shop, 20, e.getValue()[1], name);
					JsonObject record = new JsonObject();
					record.addProperty("new_exchangerecordid", String.format("EX%03d", table("exchanges").size() + 1));
					record.addProperty("shopId", str(shop, "shopId"));
					record.addProperty("productname", name);
					record.addProperty("date", LocalDate.now().toString());
					record.addProperty("integral", String.valueOf(e.getValue()[1]));
					record.addProperty("amount", String.valueOf(e.getValue()[0]));
					record.addProperty("status", "待发货");
					table("exchanges").add(record);
				}
			}
			return result("resultCode", code, "");
		});
		// the shop's exchange records: here success 1 means some were found, 2 none
		on(SALESMAN + "/StoreIntegralChange", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonArray list = new JsonArray();
			for (JsonElement e : table("exchanges")) {
				if (shop != null && str(e.getAsJsonObject(), "shopId").equals(str(shop, "shopId"))) {
					list.add(e);
				}
			}
			JsonObject out = new JsonObject();
			out.addProperty("success", shop == null ? 0 : list.size() > 0 ? 1 : 2);
			out.add("list", list);
			return out;
		});
		// receipt of a shipped record
		on(SALESMAN + "/SureStoreIntegralChange", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonObject record = shop == null ? null
					: find("exchanges", "shopId", str(shop, "shopId"), "new_exchangerecordid", str(in, "new_exchangerecordid"));
			JsonObject out = new JsonObject();
			boolean shipped = record != null && str(record, "status").equals("已发货") && str(in, "new_status").equals("Success");
			if (shipped) {
				record.addProperty("status", "已收货");
			}
			out.addProperty("resultCode", shipped ? "0" : "1");
			out.addProperty("remark", shipped ? "收货成功" : "该记录不能确认收货");
			return out;
		});
		// the top ten shops of a region by points gained in a month, quarter or year
		on(SALESMAN + "/top10integral", in -> {
			String year = str(in, "year");
			String order = str(in, "order");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement e : table("shops")) {
				JsonObject shop = e.getAsJsonObject();
				if (!str(shop, "area").equals(str(in, "area"))) {
					continue;
				}
				int points = 0;
				for (JsonElement h : table("shopHistory")) {
					JsonObject row = h.getAsJsonObject();
					String date = str(row, "date");
					if (str(row, "shopId").equals(str(shop, "shopId")) && row.get("type").getAsInt() == 10
							&& date.startsWith(year) && inPeriod(Integer.parseInt(date.substring(5, 7)), order)) {
						points += row.get("points").getAsInt();
					}
				}
				JsonObject item = new JsonObject();
				item.addProperty("storename", str(shop, "name"));
				item.addProperty("integral", points);
				rows.add(item);
			}
			rows.sort((a, b) -> b.get("integral").getAsInt() - a.get("integral").getAsInt());
			JsonArray list = new JsonArray();
			rows.stream().limit(10).forEach(list::add);
			JsonObject out = result("resultCode", 0, "");
			out.add("list", list);
			return out;
		});
		// an SMS request, kept for review
		on(PAD + "/smsRequest", in -> {
			if (shop(str(in, "shopId"), str(in, "password")) == null) {
				return fail("resultCode", "门店账号或密码错误");
			}
			table("smsRequests").add(in);
			return result("resultCode", 0, "");
		});
		// the shop's members: total points, and who gained points in the year before the date
		on(PAD + "/queryMember", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			LocalDate until = day(str(in, "datetime"));
			int total = 0;
			int active = 0;
			List<JsonObject> members = membersOf(shop);
			for (JsonObject m : members) {
				total += m.get("points").getAsInt();
				active += gains(m, until.minusYears(1), until) > 0 ? 1 : 0;
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("scoretotal", String.valueOf(total));
			out.addProperty("mscoretotal", String.valueOf(active));
			out.addProperty("mnscoretotal", String.valueOf(members.size() - active));
			return out;
		});
		// members who gained points in the range (type 20), or joined and gained in it (10), by source
		on(PAD + "/queryMemberDetail", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			LocalDate from = day(str(in, "startdate"));
			LocalDate to = day(str(in, "enddate"));
			Map<String, Integer> bySource = new LinkedHashMap<String, Integer>();
			for (JsonObject m : membersOf(shop)) {
				LocalDate joined = day(str(m, "registerDate"));
				if (gains(m, from, to) > 0 && (str(in, "type").equals("20") || !joined.isBefore(from) && !joined.isAfter(to))) {
					bySource.merge(SOURCES.getOrDefault(str(m, "source"), "未知"), 1, Integer::sum);
				}
			}
			JsonArray list = new JsonArray();
			int total = 0;
			for (Map.Entry<String, Integer> e : bySource.entrySet()) {
				JsonObject row = new JsonObject();
				row.addProperty("source", e.getKey());
				row.addProperty("sum", String.valueOf(e.getValue()));
				list.add(row);
				total += e.getValue();
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("total", total);
			out.add("list", list);
			return out;
		});
		// members whose first points came in the start month, and how many came back in each of
		// the three months after it, counting points up to the end date
		on(PAD + "/queryMemberReturn", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			LocalDate start = day(str(in, "startdate")).withDayOfMonth(1);
			LocalDate end = day(str(in, "enddate"));
			int cohort = 0;
			int returned = 0;
			int[] months = new int[3];
			for (JsonObject m : membersOf(shop)) {
				LocalDate startEnd = start.plusMonths(1).minusDays(1);
				if (gains(m, LocalDate.MIN, start.minusDays(1)) > 0 || gains(m, start, startEnd.isAfter(end) ? end : startEnd) == 0) {
					continue;
				}
				cohort++;
				boolean back = false;
				for (int i = 0; i < 3; i++) {
					LocalDate month = start.plusMonths(i + 1);
					LocalDate monthEnd = month.plusMonths(1).minusDays(1);
					if (gains(m, month, monthEnd.isAfter(end) ? end : monthEnd) > 0) {
						months[i]++;
						back = true;
					}
				}
				returned += back ? 1 : 0;
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("scoremember", String.valueOf(cohort));
			out.addProperty("month1", String.valueOf(months[0]));
			out.addProperty("month2", String.valueOf(months[1]));
			out.addProperty("month3", String.valueOf(months[2]));
			out.addProperty("turningrate", String.valueOf(cohort == 0 ? 0 : (double) returned / cohort));
			return out;
		});
		// the shop's members by joining date, level, type, baby stage and months without buying
		on(PAD + "/queryMemberInfo", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			LocalDate from = str(in, "datestart").isEmpty() ? LocalDate.MIN : day(str(in, "datestart"));
			LocalDate to = str(in, "dateend").isEmpty() ? LocalDate.MAX : day(str(in, "dateend"));
			String grades = "," + str(in, "grade") + ",";
			JsonArray rows = new JsonArray();
			for (JsonObject m : membersOf(shop)) {
				LocalDate joined = day(str(m, "registerDate"));
				int noBuy = noBuy(m);
				int stage = babyStage(str(m, "babyBirthday"));
				if (joined.isBefore(from) || joined.isAfter(to)
						|| !grades.equals(",0,") && !grades.equals(",,") && !grades.contains("," + str(m, "memberLevel") + ",")
						|| in.get("membertype").getAsInt() != 0 && !str(m, "memberType").equals(str(in, "membertype"))
						|| in.get("babystate").getAsInt() != 0 && stage != in.get("babystate").getAsInt()
						|| in.get("nobuy").getAsInt() >= 0 && noBuy >= 0 && noBuy < in.get("nobuy").getAsInt()) {
					continue;
				}
				JsonObject row = new JsonObject();
				row.addProperty("cellphone", str(m, "mobile"));
				row.addProperty("grade", m.get("memberLevel").getAsInt());
				row.addProperty("babyState", stage);
				row.addProperty("registerDate", joined.toString());
				row.addProperty("registerMonth", (int) java.time.temporal.ChronoUnit.MONTHS.between(joined, LocalDate.now()));
				row.addProperty("noBuy", noBuy);
				rows.add(row);
			}
			int index = in.get("index").getAsInt();
			int size = in.get("size").getAsInt();
			JsonObject out = page(rows, index, size);
			out.addProperty("count", rows.size());
			out.addProperty("index", index);
			out.addProperty("size", size);
			return out;
		});
		// the shop's points gained per month (M) or per day (D), from the start date up to the
		// end date, at most size rows
		on(PAD + "/queryShopScore", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			LocalDate to = day(str(in, "enddate"));
			int size = in.get("size").getAsInt();
			JsonArray list = new JsonArray();
			boolean monthly = str(in, "filter").equals("M");
			LocalDate first = monthly ? day(str(in, "startdate")).withDayOfMonth(1) : day(str(in, "startdate"));
			for (LocalDate d = first; !d.isAfter(to) && list.size() < size; d = monthly ? d.plusMonths(1) : d.plusDays(1)) {
				LocalDate last = monthly ? d.plusMonths(1).minusDays(1) : d;
				JsonObject row = new JsonObject();
				row.addProperty("date", monthly ? d.toString().substring(0, 7) : d.toString());
				row.addProperty("score", String.valueOf(shopGains(shop, d, last.isAfter(to) ? to : last, null)));
				list.add(row);
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("total", list.size());
			out.add("list", list);
			return out;
		});
		// the shop's points gained in the range, by product
		on(PAD + "/queryShopScoreDetail", in -> {
			JsonObject shop = shop(str(in, "shopid"), str(in, "password"));
			if (shop == null) {
				return fail("resultcode", "门店账号或密码错误");
			}
			Map<String, Integer> byProduct = new LinkedHashMap<String, Integer>();
			shopGains(shop, day(str(in, "startdate")), day(str(in, "enddate")), byProduct);
			JsonArray list = new JsonArray();
			for (Map.Entry<String, Integer> e : byProduct.entrySet()) {
				JsonObject row = new JsonObject();
				row.addProperty("name", e.getKey());
				row.addProperty("score", String.valueOf(e.getValue()));
				list.add(row);
			}
			JsonObject out = result("resultcode", 0, "");
			out.addProperty("total", list.size());
			out.add("list", list);
			return out;
		});
		// promotions; a refused login gets no reply body
		on(INFO + "/promotionList", in -> shop(str(in, "shopname"), str(in, "shoppwd")) == null ? JsonNull.INSTANCE
				: table("promotions"));
		// policies by keyword, a page at a time, each with the shop's read state (1 read)
		// (a refused login gets no reply body, the only failure the app's page request reads)
		on(SHOP + "/newsList", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			if (shop == null) {
				return JsonNull.INSTANCE;
			}
			JsonArray rows = new JsonArray();
			for (JsonElement e : table("policies")) {
				JsonObject policy = e.getAsJsonObject();
				if (str(policy, "title").contains(str(in, "keyword"))) {
					JsonObject row = new JsonObject();
					row.addProperty("id", str(policy, "id"));
					row.addProperty("title", str(policy, "title"));
					row.addProperty("pubTime", str(policy, "pubTime"));
					row.addProperty("status", policy.getAsJsonArray("readBy").contains(shop.get("shopId")) ? "1" : "0");
					rows.add(row);
				}
			}
			return page(rows, in.get("pageIndex").getAsInt(), in.get("pageLength").getAsInt());
		});
		on(SHOP + "/newsDetail", in -> {
			JsonObject policy = find("policies", "id", str(in, "id"));
			if (shop(str(in, "shopId"), str(in, "password")) == null || policy == null) {
				return JsonNull.INSTANCE;
			}
			JsonObject out = new JsonObject();
			out.addProperty("title", str(policy, "title"));
			out.addProperty("url", str(policy, "url"));
			return out;
		});
		on(SHOP + "/resultRelefeed", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonObject policy = find("policies", "id", str(in, "id"));
			if (shop == null || policy == null) {
				return result("resultCode", 1, "");
			}
			if (!policy.getAsJsonArray("readBy").contains(shop.get("shopId"))) {
				policy.getAsJsonArray("readBy").add(shop.get("shopId"));
			}
			return result("resultCode", 0, "");
		});
		// product series, and the pictures of one series
		on(PAD + "/productCateList", in -> {
			JsonObject out = shop(str(in, "shopid"), str(in, "password")) == null ? fail("resultcode", "门店账号或密码错误")
					: result("resultcode", 0, "");
			out.add("list", table("productSeries"));
			return out;
		});
		on(INFO + "/productList", in -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : table("productShows")) {
				if (str(e.getAsJsonObject(), "catId").equals(str(in, "catId"))) {
					rows.add(e);
				}
			}
			return shop(str(in, "shopname"), str(in, "shoppwd")) == null ? JsonNull.INSTANCE : rows;
		});
		// a member's own login, by phone or member id
		on(PAD + "/login", in -> {
			JsonObject member = member(str(in, "username"));
			if (member == null || !str(member, "password").equals(str(in, "password"))) {
				return code(1);
			}
			JsonObject out = code(0);
			out.addProperty("userId", str(member, "memberId"));
			out.addProperty("name", str(member, "memberNick"));
			out.addProperty("mobile", str(member, "mobile"));
			out.addProperty("memberType", str(member, "memberType"));
			return out;
		});
		// a sale of scanned goods: the shop gains each product's points, and a member gains them
		// for each points code, which is then used up; 2 no items, 3 an unknown code, 5 a used
		// points code, 7 mixed brands, 8 a member of the other brand
		on(PAD + "/saveOrder", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonObject member = find("members", "memberId", str(in, "memberId"));
			JsonArray items = in.getAsJsonArray("list");
			JsonObject out = result("resultCode", 0, "");
			String brand = null;
			List<JsonObject[]> sold = new ArrayList<JsonObject[]>();
			for (JsonElement e : items) {
				JsonObject item = e.getAsJsonObject();
				JsonObject code = find("codes", "Code", str(item, "barcode"));
				JsonObject product = code == null ? null : find("products", "MATCode", str(code, "MATCode"));
				int fail = product == null ? 3
						: !str(item, "integralcode").isEmpty() && !code.get("IsActive").getAsBoolean() ? 5
						: brand != null && !brand.equals(str(product, "brand")) ? 7 : 0;
				if (fail != 0) {
					out.addProperty("resultCode", fail);
					return out;
				}
				brand = str(product, "brand");
				sold.add(new JsonObject[] { item, code, product });
			}
			if (shop == null || sold.isEmpty()) {
				out.addProperty("resultCode", shop == null ? 1 : 2);
				return out;
			}
			if (member != null && !str(member, "memberType").equals(brand)) {
				out.addProperty("resultCode", 8);
				out.addProperty("membertype", member.get("memberType").getAsInt());
				out.addProperty("producttype", brand);
				return out;
			}
			for (JsonObject[] s : sold) {
				// a stage-one product (ProClass 1) is sold, but earns no points
				boolean earns = !"1".equals(str(s[1], "ProClass"));
				int points = s[2].get("points").getAsInt();
				if (earns) {
					shopChange(shop, 10, points, str(s[2], "MATName"));
				}
				if (member != null && !str(s[0], "integralcode").isEmpty()) {
					s[1].addProperty("IsActive", false);
					if (earns) {
						change(member, shop, 10, points, str(s[2], "MATName"), CHANNELS[0]);
					}
				}
			}
			return out;
		});
		// goods requests: the dealers, a dealer's products, and the request (3 a date not after today)
		on(SERVICE + "/queryjxsBystroe", in -> {
			JsonObject out = new JsonObject();
			out.add("list", shop(str(in, "code"), str(in, "password")) == null ? new JsonArray() : table("dealers"));
			return out;
		});
		on(SERVICE + "/getproductrequestlist", in -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : table("products")) {
				JsonObject product = e.getAsJsonObject();
				if (product.getAsJsonArray("dealers").contains(in.get("aId"))) {
					JsonObject row = new JsonObject();
					row.addProperty("id", str(product, "MATCode"));
					row.addProperty("code", str(product, "MATCode"));
					row.addProperty("name", str(product, "MATName"));
					list.add(row);
				}
			}
			JsonObject out = new JsonObject();
			out.add("list", shop(str(in, "shopId"), str(in, "password")) == null ? new JsonArray() : list);
			return out;
		});
		on(SERVICE + "/requestGoods", in -> {
			int code = shop(str(in, "shopId"), str(in, "password")) == null ? 1 : in.getAsJsonArray("list").size() == 0 ? 2
					: !day(str(in, "date")).isAfter(LocalDate.now()) ? 3 : 0;
			if (code == 0) {
				table("goodsRequests").add(in);
			}
			return code(code);
		});
		// the shop's members who joined this month
		on(SHOP + "/newMemberList", in -> {
			JsonObject shop = shop(str(in, "shopId"), str(in, "password"));
			JsonObject out = shop == null ? fail("resultCode", "门店账号或密码错误") : result("resultCode", 0, "");
			JsonArray list = new JsonArray();
			for (JsonObject m : shop == null ? new ArrayList<JsonObject>() : membersOf(shop)) {
				if (str(m, "registerDate").startsWith(LocalDate.now().toString().substring(0, 7))) {
					JsonObject row = new JsonObject();
					row.addProperty("name", str(m, "memberNick"));
					row.addProperty("address", str(m, "address"));
					row.addProperty("babyBirthday", str(m, "babyBirthday"));
					row.addProperty("brand", str(m, "milkBrand"));
					list.add(row);
				}
			}
			out.add("list", list);
			return out;
		});
		// the time the promotions last changed
		on(INFO + "/eventUpdate", in -> {
			String latest = "";
			for (JsonElement e : table("promotions")) {
				String time = str(e.getAsJsonObject(), "updateTime");
				latest = time.compareTo(latest) > 0 ? time : latest;
			}
			JsonObject out = new JsonObject();
			out.addProperty("updateTime", latest);
			return shop(str(in, "shopname"), str(in, "shoppwd")) == null ? JsonNull.INSTANCE : out;
		});
		on(INFO + "/eventList", in -> shop(str(in, "shopId"), str(in, "password")) == null ? fail("resultCode", "门店账号或密码错误")
				: result("resultCode", 0, ""));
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

	static JsonObject typeMismatch(JsonObject member) {
		JsonObject out = result("resultCode", 8, "会员类型和产品类型不一致");
		out.addProperty("resultcode", 8);
		out.addProperty("success", 0);
		out.addProperty("membertype", str(member, "memberType"));
		return out;
	}

	/** Points gained (10) or exchanged (20) and kept in the member's history. */
	static void change(JsonObject member, JsonObject shop, int type, int points, String product, String channel) {
		member.addProperty("points", member.get("points").getAsInt() + (type == 10 ? points : -points));
		LocalDateTime now = LocalDateTime.now();
		JsonObject row = new JsonObject();
		row.addProperty("memberId", str(member, "memberId"));
		row.addProperty("type", type);
		row.addProperty("date", now.toLocalDate().toString());
		row.addProperty("createdon", now.toString().substring(0, 16).replace('T', ' '));
		row.addProperty("score", String.valueOf(points));
		row.addProperty("scoretype", type == 10 ? "积分获取" : "积分兑换");
		row.addProperty("productname", product);
		row.addProperty("channel", channel);
		row.addProperty("storename", str(shop, "name"));
		row.addProperty("validity", (now.getYear() + 1) + "-12-31");
		table("memberHistory").add(row);
		if (type == 10) {
			member.addProperty("lastBuyTime", row.get("date").getAsString());
			member.addProperty("lastBuyContent", product);
		}
	}

	/** Points the shop gained (10) or exchanged (20), kept in its history. */
	static void shopChange(JsonObject shop, int type, int points, String product) {
		shop.addProperty("points", shop.get("points").getAsInt() + (type == 10 ? points : -points));
		if (type == 10) {
			shop.addProperty("totalPoints", shop.get("totalPoints").getAsInt() + points);
		}
		LocalDateTime now = LocalDateTime.now();
		JsonObject row = new JsonObject();
		row.addProperty("id", String.valueOf(table("shopHistory").size() + 1));
		row.addProperty("shopId", str(shop, "shopId"));
		row.addProperty("type", type);
		row.addProperty("date", now.toLocalDate().toString());
		row.addProperty("createdon", now.toString().substring(0, 16).replace('T', ' '));
		row.addProperty("points", points);
		row.addProperty("productName", product);
		table("shopHistory").add(row);
	}

	/** The member's points of a type (10 gained, 20 exchanged) on dates starting with the prefix. */
	static int sum(String memberId, int type, String datePrefix) {
		int sum = 0;
		for (JsonElement e : table("memberHistory")) {
			JsonObject row = e.getAsJsonObject();
			if (str(row, "memberId").equals(memberId) && row.get("type").getAsInt() == type
					&& str(row, "date").startsWith(datePrefix)) {
				sum += row.get("score").getAsInt();
			}
		}
		return sum;
	}

	static JsonObject memberRow(JsonObject m) {
		JsonObject row = new JsonObject();
		for (String key : new String[] { "memberId", "mobile", "babyBirthday", "lastBuyTime", "lastBuyContent" }) {
			row.addProperty(key, str(m, key));
		}
		row.addProperty("name", str(m, "memberNick"));
		row.addProperty("point", str(m, "points"));
		row.addProperty("score", str(m, "points"));
		row.addProperty("lastBuyAmount", str(m, "lastBuyContent").isEmpty() ? "" : "1");
		return row;
	}

	/** One page (1-based) of the rows, with the paging fields. */
	static JsonObject page(JsonArray rows, int index, int length) {
		JsonObject out = result("resultCode", 0, "");
		JsonArray list = new JsonArray();
		for (int i = (index - 1) * length; i < Math.min(rows.size(), index * length); i++) {
			list.add(rows.get(i));
		}
		out.addProperty("pageIndex", index);
		out.addProperty("pageLength", length);
		out.addProperty("pagesAmount", (rows.size() + length - 1) / length);
		out.add("list", list);
		return out;
	}

	static final Map<String, String> SOURCES = Map.of("3", "到店", "2", "活动", "10", "线上", "11", "老带新", "9", "未知");

	/** A date written yyyy-M-d, with or without leading zeros. */
	static LocalDate day(String text) {
		String[] parts = text.trim().split("[-/ ]");
		return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	static List<JsonObject> membersOf(JsonObject shop) {
		List<JsonObject> members = new ArrayList<JsonObject>();
		for (JsonElement e : table("members")) {
			if (str(e.getAsJsonObject(), "shopId").equals(str(shop, "shopId"))) {
				members.add(e.getAsJsonObject());
			}
		}
		return members;
	}

	/** The points the member gained between the two dates, both included. */
	static int gains(JsonObject member, LocalDate from, LocalDate to) {
		int sum = 0;
		for (JsonElement e : table("memberHistory")) {
			JsonObject row = e.getAsJsonObject();
			if (str(row, "memberId").equals(str(member, "memberId")) && row.get("type").getAsInt() == 10) {
				LocalDate date = day(str(row, "date"));
				sum += date.isBefore(from) || date.isAfter(to) ? 0 : row.get("score").getAsInt();
			}
		}
		return sum;
	}

	/** The shop's points gained between the two dates, both included, added up by product too. */
	static int shopGains(JsonObject shop, LocalDate from, LocalDate to, Map<String, Integer> byProduct) {
		int sum = 0;
		for (JsonElement e : table("shopHistory")) {
			JsonObject row = e.getAsJsonObject();
			LocalDate date = day(str(row, "date"));
			if (str(row, "shopId").equals(str(shop, "shopId")) && row.get("type").getAsInt() == 10
					&& !date.isBefore(from) && !date.isAfter(to)) {
				sum += row.get("points").getAsInt();
				if (byProduct != null) {
					byProduct.merge(str(row, "productName"), row.get("points").getAsInt(), Integer::sum);
				}
			}
		}
		return sum;
	}

	/** Months since the member last gained points: 0 this month, -1 never. */
	static int noBuy(JsonObject member) {
		LocalDate last = null;
		for (JsonElement e : table("memberHistory")) {
			JsonObject row = e.getAsJsonObject();
			if (str(row, "memberId").equals(str(member, "memberId")) && row.get("type").getAsInt() == 10
					&& (last == null || day(str(row, "date")).isAfter(last))) {
				last = day(str(row, "date"));
			}
		}
		LocalDate now = LocalDate.now();
		return last == null ? -1 : (now.getYear() - last.getYear()) * 12 + now.getMonthValue() - last.getMonthValue();
	}

	/** 10 unknown or expected, 20 up to 6 months, 30 up to a year, 40 up to 3 years, 50 older. */
	static int babyStage(String birthday) {
		if (birthday.isEmpty() || day(birthday).isAfter(LocalDate.now())) {
			return 10;
		}
		long months = java.time.temporal.ChronoUnit.MONTHS.between(day(birthday), LocalDate.now());
		return months < 6 ? 20 : months < 12 ? 30 : months < 36 ? 40 : 50;
	}

	/** Whether a month (1-12) lies in the period: "6月", "第2季度" or "年度". */
	static boolean inPeriod(int month, String period) {
		if (period.endsWith("季度")) {
			int quarter = Integer.parseInt(period.substring(1, 2));
			return (month + 2) / 3 == quarter;
		}
		return period.equals("年度") || period.equals(month + "月");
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
