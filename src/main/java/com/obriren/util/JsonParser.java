/*
 * Converts between the app's request and response beans and JSON text, using one Gson instance
 * reached through a lazily created singleton. Each method does one of two things. It serializes a
 * bean into a JSON string (names ending BtoS or Bean2String), or it parses a JSON string into a
 * bean (StoB, String2Bean and a few other names). In both cases it hands Gson an explicit Type
 * built from an anonymous TypeToken subclass. Apart from the singleton reference, the shared Gson
 * is the only state, so callers only need getInstance before using any method. No method catches
 * exceptions, so Gson's parse errors propagate to the caller.
 */
package com.obriren.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obriren.Cities;
import com.obriren.Districts;
import com.obriren.Provinces;
import com.obriren.input.BaifangjiluInputBean;
import com.obriren.input.ChangeMemberPwdInputBean;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.input.ChangeShopPwdInputBean;
import com.obriren.input.ChanpinchenlieJibenInputBean;
import com.obriren.input.ChanpinzhanshiInputBean;
import com.obriren.input.ChanpinzhanshiUpdateInputBean;
import com.obriren.input.CheckVersionInputBean;
import com.obriren.input.ChenlieZhaopianTijiaoInputBean;
import com.obriren.input.ChenliejibenxinxiTijiaoInputBean;
import com.obriren.input.DuanxinInputBean;
import com.obriren.input.EncryptRequestBean;
import com.obriren.input.FuwupingfenInputBean;
import com.obriren.input.GetProReqListInput;
import com.obriren.input.HuiyuanJifenduihuanchaxunInputBean;
import com.obriren.input.HuiyuanchaxunInputBean;
import com.obriren.input.HuiyuanjifenHisInputBean;
import com.obriren.input.HuiyuanxinxiGenggaiInputBean;
import com.obriren.input.HuiyuanxinxiInputBean;
import com.obriren.input.HuiyuanzhuceInputBean;
import com.obriren.input.HuiyuanziliaoInputBean;
import com.obriren.input.ISPointsQueryRequestBean;
import com.obriren.input.ISPointsTendencyChartRequestBean;
import com.obriren.input.ISPointsVIPRequestBean;
import com.obriren.input.InfoDisplayUpdateInputBean;
import com.obriren.input.JiFenShangXianCheckInputBean;
import com.obriren.input.JifenduihuanChanpinzhanshiInputBean;
import com.obriren.input.JifenduihuanMendianInputBean;
import com.obriren.input.JifenduihuanchaxunInputBean;
import com.obriren.input.JifenduihuanqkInputBean;
import com.obriren.input.JifenlishiInputBean;
import com.obriren.input.JifenpaimingchaxunInputBean;
import com.obriren.input.JingpinHuodongInputBean;
import com.obriren.input.JingpinchenlieInputBean;
import com.obriren.input.JingpinjibentijiaoInputBean;
import com.obriren.input.JingxiaoshangInputBean;
import com.obriren.input.LastJingpinjibenInputBean;
import com.obriren.input.LoginBusinessInputBean;
import com.obriren.input.LoginInputBean;
import com.obriren.input.LoginStoreManRequestBean;
import com.obriren.input.LoginVipInputBean;
import com.obriren.input.LogoutBusinessInputBean;
import com.obriren.input.MeiriyiyuInputBean;
import com.obriren.input.MemberFileRequestBean;
import com.obriren.input.MenDianJiFenQueRenShouhuoInputBean;
import com.obriren.input.MendianjifenchaxunInputBean;
import com.obriren.input.PinpailiebiaoInputBean;
import com.obriren.input.ProductCatInputBean;
import com.obriren.input.QueryMonthPointRequestBean;
import com.obriren.input.QujifenInputBean;
import com.obriren.input.READMERequestBean;
import com.obriren.input.SMClerksManagerAddRequestBean;
import com.obriren.input.SMClerksManagerEditRequestBean;
import com.obriren.input.SMClerksManagerRequestBean;
import com.obriren.input.TapinduihuanInputBean;
import com.obriren.input.TupianshangchuanInputBean;
import com.obriren.input.VIPPointsExchangeInputBean;
import com.obriren.input.VIPStatisticsRequestArgsBean;
import com.obriren.input.VipStatisticsTurnAroundRequestBean;
import com.obriren.input.WenxuanInputBean;
import com.obriren.input.WenxuanTijiaoInputBean;
import com.obriren.input.XGuideRequestBean;
import com.obriren.input.XiaosouxinxiTijiaoInputBean;
import com.obriren.input.XinruhuiyuanInputBean;
import com.obriren.input.YaohuoqingqiuInputBean;
import com.obriren.input.YaohuoqingqiuTijiaoInputBean;
import com.obriren.input.ZhengceChaxunInputBean;
import com.obriren.input.ZhengceyiduInputBean;
import com.obriren.input.ZhutihuodongInputBean;
import com.obriren.input.ZhutihuodongUpdateInputBean;
import com.obriren.model.UserBusinessBean;
import com.obriren.model.UserLoginBean;
import com.obriren.model.UserVipBean;
import com.obriren.output.BaifangjiluOutputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.output.ChanpinchenlieJibenOutputBean;
import com.obriren.output.ChanpinzhanshiOutputBean;
import com.obriren.output.ChanpinzhanshiUpdateOutputBean;
import com.obriren.output.CheckVersionOutpubBean;
import com.obriren.output.DuanxinOutputBean;
import com.obriren.output.EncryptResponseBean;
import com.obriren.output.HuiyuanchaxunOutputBean;
import com.obriren.output.HuiyuanxinxiOutputBean;
import com.obriren.output.HuiyuanziliaoOutputBean;
import com.obriren.output.HuoquchanpinOutputBean;
import com.obriren.output.ISPointsQueryResponseBean;
import com.obriren.output.ISPointsTendencyChartResponseBean;
import com.obriren.output.ISPointsVIPResponseBean;
import com.obriren.output.ISProductListResponseBean;
import com.obriren.output.InfoDisplayUpdateOutputBean;
import com.obriren.output.JiFenShangXianCheckOutputBean;
import com.obriren.output.JifenduihuanChanpinzhanshiOutputBean;
import com.obriren.output.JifenduihuanMendianOutputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;
import com.obriren.output.JifenduihuanqkOutputBean;
import com.obriren.output.JifenlishiOutputBean;
import com.obriren.output.JifenpaimingchaxunOutputBean;
import com.obriren.output.JingpinjibentijiaoOutputBean;
import com.obriren.output.JingxiaoshangOutputBean;
import com.obriren.output.LastJingpinjibenOutputBean;
import com.obriren.output.LoginStoreManResponseBean;
import com.obriren.output.LogoutBusinessOutputBean;
import com.obriren.output.MeiriyiyuOutputBean;
import com.obriren.output.MemberFileResponseBean;
import com.obriren.output.MemberInfoInputBean;
import com.obriren.output.MemberInfoOutputBean;
import com.obriren.output.MendianjifenchaxunOutputBean;
import com.obriren.output.PinpailiebiaoOutputBean;
import com.obriren.output.QueryMonthPointResponseBean;
import com.obriren.output.READMEResponseBean;
import com.obriren.output.ResultBean;
import com.obriren.output.ResultBean2;
import com.obriren.output.SMClerksManagerAddResponseBean;
import com.obriren.output.SMClerksManagerEditResponseBean;
import com.obriren.output.SMClerksManagerResponseBean;
import com.obriren.output.TapinduihuanOutputBean;
import com.obriren.output.TupianshangchuanOutputBean;
import com.obriren.output.UpdateOutputBean;
import com.obriren.output.VIPHistoryQueryResponseBean;
import com.obriren.output.VIPPointsExchangeOutputBean;
import com.obriren.output.VIPStatisticsResponseBean;
import com.obriren.output.VipStatisticsTurnAroundResponseBean;
import com.obriren.output.WenxuanOutputBean;
import com.obriren.output.XGuideResponseBean;
import com.obriren.output.XiaosouxinxiTijiaoOutputBean;
import com.obriren.output.XinruhuiyuanOutputBean;
import com.obriren.output.YaohuoqingqiuOutputBean;
import com.obriren.output.ZhengceChaxunOutputBean;
import com.obriren.output.ZhutihuodongOutputBean;
import com.obriren.output.ZhutihuodongUpdateOutputBean;

import java.lang.reflect.Type;

/*
 * 用于Josn字符串和对象的相互转换
 */
public class JsonParser {
	/**
	 * Holds the single parser; it stays null until the first getInstance call and is only assigned
	 * inside that synchronized method.
	 */
	private static JsonParser instance;

	/**
	 * Synchronized on the class, so two threads calling at the same moment cannot both see null
	 * and build two parsers. Every later call still takes the lock but returns the same object.
	 */
	public static synchronized JsonParser getInstance() {
		if (instance == null)
			instance = new JsonParser();
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to obtain a parser, and every caller ends up sharing
	 * the one Gson below.
	 */
	private JsonParser() {

	}

	/**
	 * Field initializers run before the constructor body no matter where they appear in the
	 * source, so gson is ready once getInstance returns. Default Gson settings apply: null fields
	 * are omitted on output, unknown JSON members are ignored on input, and absent members leave
	 * Java defaults. Gson instances are thread-safe, so concurrent callers may share this one.
	 */
	private Gson gson = new Gson();

	/**
	 * Parses a general result reply into ResultBean. A null json argument yields null rather than
	 * an exception, while text that cannot be read as this shape makes Gson throw
	 * JsonSyntaxException.
	 */
	public ResultBean resultStoB(String json) {

		// The empty braces create an anonymous TypeToken subclass, and getType reads its generic
		// superclass to recover ResultBean as a Type. For a non-generic class this is equivalent
		// to ResultBean.class, and every method below repeats the pattern with its own bean type.
		Type t = new TypeToken<ResultBean>() {
		}.getType();
		// Example: with a bean holding fields a and b, the input {"a":"x","z":1} gives a = "x",
		// leaves b at its default, and drops z silently.
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes the login request, with field names becoming JSON keys. Renaming a field of
	 * LoginInputBean therefore changes the wire format unless the field carries a Gson name
	 * annotation.
	 */
	public String loginBtoS(LoginInputBean lib) {

		Type t = new TypeToken<LoginInputBean>() {
		}.getType();
		// Gson picks the adapter for the declared Type, not the runtime class. If a subclass
		// instance is passed, only the fields LoginInputBean and its superclasses declare are
		// written, and a null lib comes out as the text null.
		return gson.toJson(lib, t);
	}

	/**
	 * Parses the login reply into the model class UserLoginBean rather than an output bean; only
	 * members whose names match its fields are filled.
	 */
	public UserLoginBean userStoB(String json) {

		Type t = new TypeToken<UserLoginBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes the request; meiriyiyuStoB below parses into the matching MeiriyiyuOutputBean.
	 */
	public String meiriyiyuBtoS(MeiriyiyuInputBean mib) {

		Type t = new TypeToken<MeiriyiyuInputBean>() {
		}.getType();
		// Example: a bean whose first field holds "x" and whose second is null serializes to
		// {"first":"x"}, because null fields are omitted by default.
		return gson.toJson(mib, t);

	}

	public MeiriyiyuOutputBean meiriyiyuStoB(String json) {

		Type t = new TypeToken<MeiriyiyuOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes CheckVersionInputBean; checkVersionStoB parses the reply into
	 * CheckVersionOutpubBean, a class name that callers must use exactly as written.
	 */
	public String checkVersionBtoS(CheckVersionInputBean cvib) {

		Type t = new TypeToken<CheckVersionInputBean>() {
		}.getType();
		return gson.toJson(cvib, t);

	}

	public CheckVersionOutpubBean checkVersionStoB(String response) {

		Type t = new TypeToken<CheckVersionOutpubBean>() {
		}.getType();
		return gson.fromJson(response, t);
	}

	/**
	 * Serializes the display-update request; infoDisplayUpdateStoB returns
	 * InfoDisplayUpdateOutputBean.
	 */
	public String infoDisplayUpdateBtoS(InfoDisplayUpdateInputBean iduib) {

		Type t = new TypeToken<InfoDisplayUpdateInputBean>() {
		}.getType();
		return gson.toJson(iduib, t);
	}

	public InfoDisplayUpdateOutputBean infoDisplayUpdateStoB(String json) {

		Type t = new TypeToken<InfoDisplayUpdateOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * The request bean is ProductCatInputBean, but productCatStoB below parses into
	 * ISProductListResponseBean. When tracing this pair, search by both class names.
	 */
	public String productCatBtoS(ProductCatInputBean pcib) {

		Type t = new TypeToken<ProductCatInputBean>() {
		}.getType();
		return gson.toJson(pcib, t);
	}

	/**
	 * Returns ISProductListResponseBean, not a ProductCat output type; the reply shape must match
	 * that class's fields.
	 */
	public ISProductListResponseBean productCatStoB(String json) {

		Type t = new TypeToken<ISProductListResponseBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes the update request for chanpinzhanshi; the plain chanpinzhanshiBtoS pair further
	 * down uses different bean classes.
	 */
	public String chanpinzhanshiUpdateBtoS(ChanpinzhanshiUpdateInputBean cuib) {

		Type t = new TypeToken<ChanpinzhanshiUpdateInputBean>() {
		}.getType();
		return gson.toJson(cuib, t);
	}

	public ChanpinzhanshiUpdateOutputBean chanpinzhanshiUpdateStoB(String json) {

		Type t = new TypeToken<ChanpinzhanshiUpdateOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes ChanpinzhanshiInputBean; its reply is read by chanpinzhanshiStoB into
	 * ChanpinzhanshiOutputBean.
	 */
	public String chanpinzhanshiBtoS(ChanpinzhanshiInputBean cib) {

		Type t = new TypeToken<ChanpinzhanshiInputBean>() {
		}.getType();
		return gson.toJson(cib, t);

	}

	public ChanpinzhanshiOutputBean chanpinzhanshiStoB(String json) {

		Type t = new TypeToken<ChanpinzhanshiOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes the business login request. Its reply is parsed by userBusinessBeanStoB into the
	 * model class UserBusinessBean, not an output bean.
	 */
	public String loginBusinessBtoS(LoginBusinessInputBean lbib) {

		Type t = new TypeToken<LoginBusinessInputBean>() {
		}.getType();
		return gson.toJson(lbib, t);

	}

	public UserBusinessBean userBusinessBeanStoB(String json) {

		Type t = new TypeToken<UserBusinessBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes the logout request; logoutBusinessStoB reads the reply into
	 * LogoutBusinessOutputBean.
	 */
	public String logoutBusinessBtoS(LogoutBusinessInputBean lbib) {

		Type t = new TypeToken<LogoutBusinessInputBean>() {
		}.getType();
		return gson.toJson(lbib, t);

	}

	public LogoutBusinessOutputBean logoutBusinessStoB(String json) {

		Type t = new TypeToken<LogoutBusinessOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes LastJingpinjibenInputBean; lastJingpinjibenStoB parses the matching output bean.
	 */
	public String lastJingpinjibenBtoS(LastJingpinjibenInputBean ljib) {

		Type t = new TypeToken<LastJingpinjibenInputBean>() {
		}.getType();
		return gson.toJson(ljib, t);

	}

	public LastJingpinjibenOutputBean lastJingpinjibenStoB(String json) {

		Type t = new TypeToken<LastJingpinjibenOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes JingpinjibentijiaoInputBean; jingpinjibentijiaoStoB parses its output bean.
	 */
	public String jingpinjibentijiaoBtoS(JingpinjibentijiaoInputBean jib) {
		Type t = new TypeToken<JingpinjibentijiaoInputBean>() {
		}.getType();
		return gson.toJson(jib, t);
	}

	public JingpinjibentijiaoOutputBean jingpinjibentijiaoStoB(String json) {
		Type t = new TypeToken<JingpinjibentijiaoOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Only serializes FuwupingfenInputBean; this class has no parser whose name pairs with it.
	 */
	public String fuwupingfenInputBeanBtoS(FuwupingfenInputBean fib) {
		Type t = new TypeToken<FuwupingfenInputBean>() {
		}.getType();
		return gson.toJson(fib, t);
	}

	/**
	 * Serializes BaifangjiluInputBean; baifangjiluStoB parses BaifangjiluOutputBean.
	 */
	public String baifangjiluBtoS(BaifangjiluInputBean bib) {
		Type t = new TypeToken<BaifangjiluInputBean>() {
		}.getType();
		return gson.toJson(bib, t);
	}

	public BaifangjiluOutputBean baifangjiluStoB(String json) {
		Type t = new TypeToken<BaifangjiluOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * The method name reads xiaoshouxinxitijiao while the bean classes read XiaosouxinxiTijiao.
	 * Search by either spelling when tracing callers.
	 */
	public String xiaoshouxinxitijiaoBtoS(XiaosouxinxiTijiaoInputBean xtib) {
		Type t = new TypeToken<XiaosouxinxiTijiaoInputBean>() {
		}.getType();
		return gson.toJson(xtib, t);
	}

	public XiaosouxinxiTijiaoOutputBean xiaoshouxinxitijiaoStoB(String json) {
		Type t = new TypeToken<XiaosouxinxiTijiaoOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes PinpailiebiaoInputBean; pinpailiebiaoStoB returns PinpailiebiaoOutputBean.
	 */
	public String pinpailiebiaoBtoS(PinpailiebiaoInputBean pib) {
		Type t = new TypeToken<PinpailiebiaoInputBean>() {
		}.getType();
		return gson.toJson(pib, t);
	}

	public PinpailiebiaoOutputBean pinpailiebiaoStoB(String json) {
		Type t = new TypeToken<PinpailiebiaoOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes TupianshangchuanInputBean. Gson writes its fields as they are, so any field
	 * holding encoded binary data is passed through as plain JSON text.
	 */
	public String tupianshangchuanBtoS(TupianshangchuanInputBean tib) {
		Type t = new TypeToken<TupianshangchuanInputBean>() {
		}.getType();
		return gson.toJson(tib, t);
	}

	public TupianshangchuanOutputBean tupianshangchuanStoB(String json) {
		Type t = new TypeToken<TupianshangchuanOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes JingpinHuodongInputBean; this class has no parser whose name pairs with it.
	 */
	public String jingpinHuodongBtoS(JingpinHuodongInputBean jib) {
		Type t = new TypeToken<JingpinHuodongInputBean>() {
		}.getType();
		return gson.toJson(jib, t);
	}

	/**
	 * Serializes ChanpinchenlieJibenInputBean; chanpinchenlieJibenStoB parses its output bean.
	 */
	public String chanpinchenlieJibenBtoS(ChanpinchenlieJibenInputBean cjib) {
		Type t = new TypeToken<ChanpinchenlieJibenInputBean>() {
		}.getType();
		return gson.toJson(cjib, t);
	}

	public ChanpinchenlieJibenOutputBean chanpinchenlieJibenStoB(String json) {
		Type t = new TypeToken<ChanpinchenlieJibenOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes ChenliejibenxinxiTijiaoInputBean; this class has no parser whose name pairs with
	 * it.
	 */
	public String chenliejibenxinxiTijiaoInputBeanBtoS(
			ChenliejibenxinxiTijiaoInputBean ctib) {
		Type t = new TypeToken<ChenliejibenxinxiTijiaoInputBean>() {
		}.getType();
		return gson.toJson(ctib, t);
	}

	/**
	 * Serializes ChenlieZhaopianTijiaoInputBean; this class has no parser whose name pairs with
	 * it.
	 */
	public String chenlieZhaopianTijiaoInputBeanBtoS(
			ChenlieZhaopianTijiaoInputBean cztib) {
		Type t = new TypeToken<ChenlieZhaopianTijiaoInputBean>() {
		}.getType();
		return gson.toJson(cztib, t);
	}

	/**
	 * Serializes DuanxinInputBean; duanxinStoB parses DuanxinOutputBean.
	 */
	public String duanxinBeanBtoS(DuanxinInputBean dib) {
		Type t = new TypeToken<DuanxinInputBean>() {
		}.getType();
		return gson.toJson(dib, t);
	}

	public DuanxinOutputBean duanxinStoB(String json) {
		Type t = new TypeToken<DuanxinOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes ZhutihuodongInputBean; its update variant below uses separate Update bean
	 * classes.
	 */
	public String zhutihuodongBtoS(ZhutihuodongInputBean zib) {
		Type t = new TypeToken<ZhutihuodongInputBean>() {
		}.getType();
		return gson.toJson(zib, t);
	}

	public ZhutihuodongOutputBean zhutihuodongStoB(String json) {
		Type t = new TypeToken<ZhutihuodongOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String zhutihuodongUpdateBtoS(ZhutihuodongUpdateInputBean zib) {
		Type t = new TypeToken<ZhutihuodongUpdateInputBean>() {
		}.getType();
		return gson.toJson(zib, t);

	}

	public ZhutihuodongUpdateOutputBean zhutihuodongUpdateStoB(String json) {
		Type t = new TypeToken<ZhutihuodongUpdateOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	/**
	 * Serializes YaohuoqingqiuInputBean. yaohuoqingqiuTijiaoBtoS further down serializes a
	 * different bean class, YaohuoqingqiuTijiaoInputBean.
	 */
	public String yaohuoqingqiuBtoS(YaohuoqingqiuInputBean yib) {
		Type t = new TypeToken<YaohuoqingqiuInputBean>() {
		}.getType();
		return gson.toJson(yib, t);
	}

	public YaohuoqingqiuOutputBean yaohuoqingqiuStoB(String json) {
		Type t = new TypeToken<YaohuoqingqiuOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * MemberInfoInputBean is imported from the output package, not the input package, though it is
	 * the serialized request here.
	 */
	public String memberInfoBtoS(MemberInfoInputBean mib) {
		Type t = new TypeToken<MemberInfoInputBean>() {
		}.getType();
		return gson.toJson(mib, t);
	}

	public MemberInfoOutputBean memberInfoStoB(String json) {
		Type t = new TypeToken<MemberInfoOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes JingpinchenlieInputBean; the next method parses HuoquchanpinOutputBean, but the
	 * two names do not pair.
	 */
	public String jingpinchenlieBtoS(JingpinchenlieInputBean yib) {
		Type t = new TypeToken<JingpinchenlieInputBean>() {
		}.getType();
		return gson.toJson(yib, t);
	}

	public HuoquchanpinOutputBean huoquchanpinStoB(String json) {
		Type t = new TypeToken<HuoquchanpinOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Parses into ZhengceChaxunOutputBean; the serializer zhengceChaxunBtoS is declared just after
	 * it rather than before.
	 */
	public ZhengceChaxunOutputBean zhengceChaxunStoB(String json) {
		Type t = new TypeToken<ZhengceChaxunOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String zhengceChaxunBtoS(ZhengceChaxunInputBean zib) {
		Type t = new TypeToken<ZhengceChaxunInputBean>() {
		}.getType();
		return gson.toJson(zib, t);
	}

	public String yaohuoqingqiuTijiaoBtoS(YaohuoqingqiuTijiaoInputBean ytib) {
		Type t = new TypeToken<YaohuoqingqiuTijiaoInputBean>() {
		}.getType();
		return gson.toJson(ytib, t);
	}

	/**
	 * Serializes HuiyuanzhuceInputBean; this class has no parser whose name pairs with it.
	 */
	public String huiyuanzhuceBtoS(HuiyuanzhuceInputBean zib) {
		Type t = new TypeToken<HuiyuanzhuceInputBean>() {
		}.getType();
		return gson.toJson(zib, t);
	}

	/**
	 * Serializes LoginVipInputBean. loginVipStoB parses the reply into the model class
	 * UserVipBean, following the same pattern as the other login methods.
	 */
	public String loginVipBtoS(LoginVipInputBean lvib) {

		Type t = new TypeToken<LoginVipInputBean>() {
		}.getType();
		return gson.toJson(lvib, t);
	}

	public UserVipBean loginVipStoB(String json) {

		Type t = new TypeToken<UserVipBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String huiyuanxinxiBtoS(HuiyuanxinxiInputBean hib) {

		Type t = new TypeToken<HuiyuanxinxiInputBean>() {
		}.getType();
		return gson.toJson(hib, t);
	}

	public HuiyuanxinxiOutputBean huiyuanxinxiStoB(String json) {

		Type t = new TypeToken<HuiyuanxinxiOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes HuiyuanxinxiGenggaiInputBean; this class has no parser whose name pairs with it.
	 */
	public String huiyuanxinxiGenggaiBtoS(HuiyuanxinxiGenggaiInputBean hgib) {

		Type t = new TypeToken<HuiyuanxinxiGenggaiInputBean>() {
		}.getType();
		return gson.toJson(hgib, t);
	}

	/**
	 * The method name says huiyuanjifenChaxun but the bean is VIPPointsExchangeInputBean, and
	 * huiyuanjifenChaxunStoB returns VIPPointsExchangeOutputBean. When tracing, search by bean
	 * type.
	 */
	public String huiyuanjifenChaxunBtoS(VIPPointsExchangeInputBean hcib) {

		Type t = new TypeToken<VIPPointsExchangeInputBean>() {
		}.getType();
		return gson.toJson(hcib, t);
	}

	public VIPPointsExchangeOutputBean huiyuanjifenChaxunStoB(String json) {
		Type t = new TypeToken<VIPPointsExchangeOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * One of two overloads with this name. Java picks the overload at compile time from the
	 * argument's static type, so a bare null argument is ambiguous and fails to compile.
	 */
	public String jifenduihuanchaxunBtoS(JifenduihuanchaxunInputBean jib) {

		Type t = new TypeToken<JifenduihuanchaxunInputBean>() {
		}.getType();

		return gson.toJson(jib, t);
	}

	/**
	 * Overload for HuiyuanJifenduihuanchaxunInputBean. Both overloads serialize only the fields of
	 * their own declared type.
	 */
	public String jifenduihuanchaxunBtoS(HuiyuanJifenduihuanchaxunInputBean hyjib) {

		Type t = new TypeToken<HuiyuanJifenduihuanchaxunInputBean>() {
		}.getType();

		return gson.toJson(hyjib, t);
	}

	/**
	 * There is a single parser for this name, returning JifenduihuanchaxunOutputBean.
	 */
	public JifenduihuanchaxunOutputBean jifenduihuanchaxunStoB(String json) {

		Type t = new TypeToken<JifenduihuanchaxunOutputBean>() {
		}.getType();

		return gson.fromJson(json, t);
	}

	/**
	 * Serializes JifenduihuanqkInputBean; jifenduihuanqkStoB parses its output bean.
	 */
	public String jifenduihuanqkBtoS(JifenduihuanqkInputBean jib) {

		Type t = new TypeToken<JifenduihuanqkInputBean>() {
		}.getType();
		return gson.toJson(jib, t);
	}

	public JifenduihuanqkOutputBean jifenduihuanqkStoB(String json) {

		Type t = new TypeToken<JifenduihuanqkOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String mendianjifenchaxunBtoS(MendianjifenchaxunInputBean mib) {

		Type t = new TypeToken<MendianjifenchaxunInputBean>() {
		}.getType();
		return gson.toJson(mib, t);
	}

	/**
	 * Named with a leading j (jmendianjifenchaxunStoB), while its serializer is
	 * mendianjifenchaxunBtoS; both names are needed when searching for callers.
	 */
	public MendianjifenchaxunOutputBean jmendianjifenchaxunStoB(String json) {

		Type t = new TypeToken<MendianjifenchaxunOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes JifenlishiInputBean; its parser, jifenlishiStoB, comes after the huiyuanjifenhis
	 * pair.
	 */
	public String jifenlishiBtoS(JifenlishiInputBean jib) {

		Type t = new TypeToken<JifenlishiInputBean>() {
		}.getType();
		return gson.toJson(jib, t);
	}

	public String huiyuanjifenhisBtoS(HuiyuanjifenHisInputBean hhib) {

		Type t = new TypeToken<HuiyuanjifenHisInputBean>() {
		}.getType();
		return gson.toJson(hhib, t);
	}

	/**
	 * Parses into VIPHistoryQueryResponseBean, whose name does not follow the huiyuanjifenhis
	 * naming of this pair.
	 */
	public VIPHistoryQueryResponseBean huiyuanjifenhisStoB(String json) {

		Type t = new TypeToken<VIPHistoryQueryResponseBean>() {
		}.getType();
		// Logs the Type's string at info level under the tag StoB on every call, before parsing.
		// Only the type name is logged, not the JSON content.
		Log.i("StoB", t.toString());
		return gson.fromJson(json, t);
	}

	public JifenlishiOutputBean jifenlishiStoB(String json) {

		Type t = new TypeToken<JifenlishiOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes XinruhuiyuanInputBean; xinruhuiyuanStoB parses its output bean.
	 */
	public String xinruhuiyuanBtoS(XinruhuiyuanInputBean xib) {

		Type t = new TypeToken<XinruhuiyuanInputBean>() {
		}.getType();
		return gson.toJson(xib, t);
	}

	public XinruhuiyuanOutputBean xinruhuiyuanStoB(String json) {

		Type t = new TypeToken<XinruhuiyuanOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes HuiyuanziliaoInputBean; huiyuanziliaoStoB parses its output bean.
	 */
	public String huiyuanziliaoBtoS(HuiyuanziliaoInputBean hib) {

		Type t = new TypeToken<HuiyuanziliaoInputBean>() {
		}.getType();
		return gson.toJson(hib, t);
	}

	public HuiyuanziliaoOutputBean huiyuanziliaoStoB(String json) {

		Type t = new TypeToken<HuiyuanziliaoOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String jifenduihuanMendianBtoS(JifenduihuanMendianInputBean jmib) {

		Type t = new TypeToken<JifenduihuanMendianInputBean>() {
		}.getType();
		return gson.toJson(jmib, t);
	}

	/**
	 * Despite ending in Btos, this method parses JSON text into JifenduihuanMendianOutputBean, the
	 * reverse of jifenduihuanMendianBtoS above.
	 */
	public JifenduihuanMendianOutputBean jifenduihuanMendianBtos(String json) {

		Type t = new TypeToken<JifenduihuanMendianOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String jifenduihuanChanpinzhanshiBtoS(
			JifenduihuanChanpinzhanshiInputBean jcib) {

		Type t = new TypeToken<JifenduihuanChanpinzhanshiInputBean>() {
		}.getType();
		return gson.toJson(jcib, t);
	}

	/**
	 * Also parses JSON into a bean despite the Btos ending, here
	 * JifenduihuanChanpinzhanshiOutputBean.
	 */
	public JifenduihuanChanpinzhanshiOutputBean jifenduihuanChanpinzhanshiBtos(
			String json) {

		Type t = new TypeToken<JifenduihuanChanpinzhanshiOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes TapinduihuanInputBean; tapinduihuaniStoB parses its output bean.
	 */
	public String tapinduihuaniBtoS(TapinduihuanInputBean tib) {

		Type t = new TypeToken<TapinduihuanInputBean>() {
		}.getType();
		return gson.toJson(tib, t);
	}

	public TapinduihuanOutputBean tapinduihuaniStoB(String json) {

		Type t = new TypeToken<TapinduihuanOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes WenxuanInputBean; wenxuanTijiaoBtoS further down serializes a separate submit
	 * bean.
	 */
	public String wenxuanBtoS(WenxuanInputBean xib) {

		Type t = new TypeToken<WenxuanInputBean>() {
		}.getType();
		return gson.toJson(xib, t);
	}

	public WenxuanOutputBean wenxuanStoB(String json) {

		Type t = new TypeToken<WenxuanOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes ZhengceyiduInputBean; this class has no parser whose name pairs with it.
	 */
	public String zhengceyiduInputBeanBtoS(ZhengceyiduInputBean zib) {

		Type t = new TypeToken<ZhengceyiduInputBean>() {
		}.getType();
		return gson.toJson(zib, t);
	}

	public String wenxuanTijiaoBtoS(WenxuanTijiaoInputBean wtib) {

		Type t = new TypeToken<WenxuanTijiaoInputBean>() {
		}.getType();
		return gson.toJson(wtib, t);
	}

	/**
	 * Provinces, Cities and Districts come from the root package. This class only parses them and
	 * has no serializer for them.
	 */
	public Provinces getProvinces(String json) {
		Type t = new TypeToken<Provinces>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public Cities getCities(String json) {
		Type t = new TypeToken<Cities>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public Districts getDistricts(String json) {
		Type t = new TypeToken<Districts>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes ChangeShopPwdInputBean. Gson writes password fields as plain strings, with no
	 * transformation of their values.
	 */
	public String changepwdBtoS(ChangeShopPwdInputBean cspib) {
		Type t = new TypeToken<ChangeShopPwdInputBean>() {
		}.getType();
		return gson.toJson(cspib, t);
	}

	/**
	 * Parses into ResultBean2 exactly as ResultBeanStoB further down does, so either method gives
	 * the same result for the same input.
	 */
	public ResultBean2 resultStoB2(String json) {
		Type t = new TypeToken<ResultBean2>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes QujifenInputBean; this class has no parser whose name pairs with it.
	 */
	public String qujifenBtoS(QujifenInputBean qib) {
		Type t = new TypeToken<QujifenInputBean>() {
		}.getType();
		return gson.toJson(qib, t);
	}

	/**
	 * Serializes ChangeMemberPwdInputBean as plain JSON, the same way as the shop password method
	 * above.
	 */
	public String changeMemberPwdBtoS(ChangeMemberPwdInputBean ib) {
		Type t = new TypeToken<ChangeMemberPwdInputBean>() {
		}.getType();
		return gson.toJson(ib, t);
	}

	public String huiyuanchaxunBtoS(HuiyuanchaxunInputBean hib) {
		Type t = new TypeToken<HuiyuanchaxunInputBean>() {
		}.getType();
		return gson.toJson(hib, t);
	}

	/**
	 * Parses HuiyuanchaxunOutputBean; the ranking query that follows has its parser declared
	 * before its serializer.
	 */
	public HuiyuanchaxunOutputBean huiyuanchaxunStoB(String json) {
		Type t = new TypeToken<HuiyuanchaxunOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public JifenpaimingchaxunOutputBean jifenpaimingchaxunStoB(String json) {
		Type t = new TypeToken<JifenpaimingchaxunOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String jifenpaimingchaxunBtoS(JifenpaimingchaxunInputBean ib) {
		Type t = new TypeToken<JifenpaimingchaxunInputBean>() {
		}.getType();
		return gson.toJson(ib, t);
	}

	public String jingxiaoshangBtoS(JingxiaoshangInputBean jxsib) {
		Type t = new TypeToken<JingxiaoshangInputBean>() {
		}.getType();
		return gson.toJson(jxsib, t);
	}

	public JingxiaoshangOutputBean jingxiaoshangStoB(String json) {
		Type t = new TypeToken<JingxiaoshangOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	/**
	 * Serializes GetProReqListInput, a request class whose name lacks the Bean suffix the others
	 * use.
	 */
	public String proreqListBtoS(GetProReqListInput gprib) {
		Type t = new TypeToken<GetProReqListInput>() {
		}.getType();
		return gson.toJson(gprib, t);
	}

	public String JiFenShangXianCheckBtoS(JiFenShangXianCheckInputBean jfsxcib) {
		Type t = new TypeToken<JiFenShangXianCheckInputBean>() {
		}.getType();
		return gson.toJson(jfsxcib, t);
	}

	/**
	 * Parses JiFenShangXianCheckOutputBean; like its serializer, this method name starts with a
	 * capital letter.
	 */
	public JiFenShangXianCheckOutputBean JiFenShangXianCheckStoB(String json) {
		Type t = new TypeToken<JiFenShangXianCheckOutputBean>() {
		}.getType();

		return gson.fromJson(json, t);
	}

	public String updateJiFenShouHuoBtoS(
			MenDianJiFenQueRenShouhuoInputBean shbBean) {
		Type t = new TypeToken<MenDianJiFenQueRenShouhuoInputBean>() {
		}.getType();
		return gson.toJson(shbBean, t);
	}

	/**
	 * Parses the receipt-confirmation reply into UpdateOutputBean, a class name that does not
	 * follow the JiFenShouHuo naming.
	 */
	public UpdateOutputBean updateJiFenShouHuoStoB(String json) {
		Type t = new TypeToken<UpdateOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);
	}

	public String changeMemberTypeBtoS(ChangeMemberTypeInputBean cmtib) {
		Type t = new TypeToken<ChangeMemberTypeInputBean>() {
		}.getType();
		return gson.toJson(cmtib, t);
	}

	public ChangeMemberTypeOutputBean changeMemberTypeStoB(String json) {
		Type t = new TypeToken<ChangeMemberTypeOutputBean>() {
		}.getType();
		return gson.fromJson(json, t);

	}

	// 通用返回数据
	public ResultBean2 ResultBeanStoB(String json) {
		// Same conversion as resultStoB2; the blank line inside the anonymous class body has no
		// effect.
		Type type = new TypeToken<ResultBean2>() {

		}.getType();
		return gson.fromJson(json, type);
	}

	/**
	 * Methods from here on use Bean2String and String2Bean names and pass the TypeToken inline,
	 * but they behave the same as the BtoS and StoB methods above.
	 */
	public String VIPStatisticsBean2String(VIPStatisticsRequestArgsBean argsBean) {
		return gson.toJson(argsBean, new TypeToken<VIPStatisticsRequestArgsBean>() {
		}.getType());
	}

	public VIPStatisticsResponseBean VIPStatisticsString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<VIPStatisticsResponseBean>() {
		}.getType());
	}

	/**
	 * The request class is spelled VipStatisticsTurnAroundRequestBean while the method name uses
	 * VIPStatistics; search by the class name when tracing.
	 */
	public String VIPStatisticsTurnAroundBean2String(VipStatisticsTurnAroundRequestBean argsBean) {
		return gson.toJson(argsBean, new TypeToken<VipStatisticsTurnAroundRequestBean>() {
		}.getType());
	}

	public VipStatisticsTurnAroundResponseBean VIPStatisticsTurnAroundString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<VipStatisticsTurnAroundResponseBean>() {
		}.getType());
	}

	public String ISPointsTendencyChartBean2String(ISPointsTendencyChartRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<ISPointsTendencyChartRequestBean>() {
		}.getType());
	}

	public ISPointsTendencyChartResponseBean ISPointsTendencyChartString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<ISPointsTendencyChartResponseBean>() {
		}.getType());
	}

	/**
	 * Serializes XGuideRequestBean; XGuideString2Bean parses XGuideResponseBean.
	 */
	public String XGuideBean2String(XGuideRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<XGuideRequestBean>() {
		}.getType());
	}

	public XGuideResponseBean XGuideString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<XGuideResponseBean>() {
		}.getType());
	}

	public String QueryMonthPointBean2String(QueryMonthPointRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<QueryMonthPointRequestBean>() {
		}.getType());
	}

	public QueryMonthPointResponseBean QueryMonthPointString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<QueryMonthPointResponseBean>() {
		}.getType());
	}

	public String ISPointsVIPBean2String(ISPointsVIPRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<ISPointsVIPRequestBean>() {
		}.getType());
	}

	public ISPointsVIPResponseBean ISPointsVIPString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<ISPointsVIPResponseBean>() {
		}.getType());
	}

	public String ISPointsQueryBean2String(ISPointsQueryRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<ISPointsQueryRequestBean>() {
		}.getType());
	}

	public ISPointsQueryResponseBean ISPointsQueryString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<ISPointsQueryResponseBean>() {
		}.getType());
	}

	/**
	 * The clerk list, add and edit methods each use their own request and response classes, so a
	 * reply must be parsed with the method matching the call made.
	 */
	public String SMClerksManagerBean2String(SMClerksManagerRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<SMClerksManagerRequestBean>() {
		}.getType());
	}

	public SMClerksManagerResponseBean SMClerksManagerString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<SMClerksManagerResponseBean>() {
		}.getType());
	}

	public String SMClerksManagerAddBean2String(SMClerksManagerAddRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<SMClerksManagerAddRequestBean>() {
		}.getType());
	}

	public SMClerksManagerAddResponseBean SMClerksManagerAddString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<SMClerksManagerAddResponseBean>() {
		}.getType());
	}

	public String SMClerksManagerEditBean2String(SMClerksManagerEditRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<SMClerksManagerEditRequestBean>() {
		}.getType());
	}

	public SMClerksManagerEditResponseBean SMClerksManagerEditString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<SMClerksManagerEditResponseBean>() {
		}.getType());
	}

	public String MemberFileBean2String(MemberFileRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<MemberFileRequestBean>() {
		}.getType());
	}

	public MemberFileResponseBean MemberFileString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<MemberFileResponseBean>() {
		}.getType());
	}

	public String LoginStoreManBean2String(LoginStoreManRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<LoginStoreManRequestBean>() {
		}.getType());
	}

	public LoginStoreManResponseBean LoginStoreManString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<LoginStoreManResponseBean>() {
		}.getType());
	}

	/**
	 * Gson only maps the fields of EncryptRequestBean to JSON keys; this method does not alter any
	 * field value.
	 */
	public String EncryptBean2String(EncryptRequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<EncryptRequestBean>() {
		}.getType());
	}

	public EncryptResponseBean EncryptString2Bean(String json) {
		return gson.fromJson(json,  new TypeToken<EncryptResponseBean>() {
		}.getType());
	}

	/**
	 * Serializes READMERequestBean, and READMEString2Bean below parses READMEResponseBean, which
	 * is the last pair in the class.
	 */
	public String READMEBean2String(READMERequestBean requestBean) {
		return gson.toJson(requestBean, new TypeToken<READMERequestBean>() {
		}.getType());
	}

	public READMEResponseBean READMEString2Bean(String json) {
		return gson.fromJson(json, new TypeToken<READMEResponseBean>() {
		}.getType());
	}
}
