/*
 * Holds the string constants used to build HTTP requests: base hosts, service paths and endpoint
 * paths. The connections in this package pass a service path and an endpoint to sendPost, for
 * example SVC_8085 with smsRequest or SVC_8888_INFODISPLAY with productList; host constants are
 * not named in those calls. Each endpoint value starts with a slash so that it follows a service
 * path directly.
 */
package com.obriren.model;

public class HttpCmd { // http command
	/* Hosts */
	public static final String HTTP_7878_D = "http://203.0.113.10:7878";
	/**
	 * Two host sets, suffixed _D and _R, each give one base per port; service paths are grouped by
	 * the port in their constant name, such as SVC_8888_VIP.
	 */
	public static final String HTTP_8085_D = "http://203.0.113.10:8085";
	public static final String HTTP_8888_D = "http://203.0.113.10:8888";

	/**
	 * Second host set with the same three ports; switching sets changes the server without
	 * touching service or endpoint paths.
	 */
	public static final String HTTP_7878_R = "http://server.example:7878";
	public static final String HTTP_8085_R = "http://server.example:8085";
	public static final String HTTP_8888_R = "http://server.example:8888";

	/* UrlAddress */
	public static final String SVC_7878 = "/Service.svc";
	/**
	 * Used by the member-type, SMS and encrypt connections in this package.
	 */
	public static final String SVC_8085 = "/service/v1/PADService.svc";
	
	/**
	 * Paired with productList and productListUpdate by the product display connections.
	 */
	public static final String SVC_8888_INFODISPLAY = "/show/Pad_CRMService.svc";
	/**
	 * Paired with CHECK_VERSION by the version check connection.
	 */
	public static final String SVC_8888_COMPREHENSIVESERVICE = "/ComprehensiveService.svc";
	public static final String SVC_8888_SHOP = "/shop/Services.svc";
	public static final String SVC_8888_BUSINESS = "/salesman/SalesMan_ZQ.svc";
	public static final String SVC_8888_VIP = "/member/Pad_CRMMemberService.svc";

	/* Comprehensive */
	public static final String DAILY_WORD = "/dailyWord";
	public static final String CHECK_VERSION = "/checkVersion";

	/* Avdisplay */
	public static final String eventList = "/eventList";
	/**
	 * The group's first constant, eventList, shares its path with apiREADME under Activity, so
	 * both name the same endpoint.
	 */
	public static final String eventUpdate = "/eventUpdate";
	public static final String newsList = "/newsList";
	public static final String newsDetail = "/newsDetail";
	public static final String promotionList = "/promotionList";
	public static final String promotionUpdate = "/promotionUpdate";

	/* InfoDisplay */
	public static final String productList = "/productList";
	public static final String productCateList = "/productCateList";
	public static final String productCatUpdate = "/productCatUpdate";
	public static final String productListUpdate = "/productListUpdate";

	/* User */
	public static final String LOGIN = "/login";
	public static final String memberList = "/memberList";
	public static final String register = "/register";
	public static final String memberfile = "/memberfile";
	public static final String updateProfile = "/updateProfile";
	public static final String profile = "/profile";
	public static final String changepwd = "/changepwd";
	public static final String point = "/point";
	public static final String queryPoint = "/queryPoint";
	public static final String getPermission = "/getPermission";
	public static final String pointHistory = "/pointHistory";
	public static final String queryShopScore = "/queryShopScore";
	public static final String queryShopScoreDetail = "/queryShopScoreDetail";

	public static final String memberExchangeProducts = "/memberExchangeProducts";

	/* VIP */
	public static final String top10integral = "/top10integral";
	public static final String newMemberList = "/newMemberList";
	public static final String queryMonthPoint = "/queryMonthPoint";

	/* VIP */
	public static final String queryMemberInfo = "/queryMemberInfo";
	/**
	 * A second VIP group; none of its paths repeat those in the first.
	 */
	public static final String memberHistoryScore = "/memberHistoryScore";
	/**
	 * The value's casing, shopexchangePoint, differs from the constant name, so match on the value
	 * when tracing requests.
	 */
	public static final String shopexchangepoint = "/shopexchangePoint";
	public static final String memberaddpoint = "/memberaddpoint";
	public static final String memberExchangeOtherProducts = "/memberExchangeOtherProducts";
	public static final String exchangeProductList = "/exchangeProductList";

	/* Member */
	public static final String addStoreMan = "/addStoreMan";
	public static final String loginStoreMan = "/loginStoreMan";
	public static final String queryStoreMan = "/queryStoreMan";
	public static final String editStoreMan = "/editStoreMan";

	public static final String queryMember = "/queryMember";
	/**
	 * Name and path differ: changeMemberPwd maps to /updatePwd.
	 */
	public static final String changeMemberPwd = "/updatePwd";
	
	
	public static final String queryMemberDetail = "/queryMemberDetail";
	public static final String queryjxsBystroe = "/queryjxsBystroe";
	public static final String queryMemberReturn = "/queryMemberReturn";
	
	

	/* BusinessModule */
	public static final String getAdImage = "/getAdImage";
	public static final String getproductlist = "/getproductlist";
	public static final String getproductexchangelist = "/getproductexchangelist";

	/* Integral */
	public static final String SureStoreIntegralChange = "/SureStoreIntegralChange";
	/**
	 * The value starts with a capital S though the constant does not, while
	 * SureStoreIntegralChange above is capitalised in both.
	 */
	public static final String storeIntegralChange = "/StoreIntegralChange";

	/* OrderGoods */
	public static final String getproductrequestlist = "/getproductrequestlist";

	/* Employee */
	public static final String changeType = "/changeType";// 导购专用轻量版
															// 会员类型转换
	public static final String smsRequest = "/smsRequest";// 短信请求
	public static final String saveOrder = "/saveOrder";
	public static final String getbandlist = "/getbandlist";

	/* Salesman */
	public static final String XGuide = "/guidePage";
	/**
	 * Name and path differ: yaohuojijiaoxin posts to /requestGoods.
	 */
	public static final String yaohuojijiaoxin = "/requestGoods";

	/* Activity */
	public static final String apiREADME = "/eventList";
	
	/*Encrypt*/
	public static final String encrypt = "/encrypt";

	/* Misc */
	public static final String JudgeScore = "/judgeScore";
	public static final String resultRelefeed = "/resultRelefeed";
}
