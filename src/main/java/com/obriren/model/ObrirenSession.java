/*
 * Sends every server request of the app through one shared object, a lazily created singleton that
 * owns one connection object per request kind and forwards each call to it unchanged. Callers get
 * the instance with getInstance, then call a method such as login or getChanpinzhanshi with an
 * input bean (or a raw parameter array or map) and a callback. The method hands both to its
 * matching connection field and returns nothing, so any result can come back only through that
 * callback or the connection's own handling. No state beyond the connection objects is kept here,
 * and no method here checks that another was called first.
 */
package com.obriren.model;

import android.graphics.Bitmap;

import com.obriren.callback.AntiFakeCallback;
import com.obriren.callback.BaifangjiluCallback;
import com.obriren.callback.ChangeShopPwdCallback;
import com.obriren.callback.ChanpinchenlieJibenCallback;
import com.obriren.callback.ChanpinzhanshiCallback;
import com.obriren.callback.ChanpinzhanshiUpdateCallback;
import com.obriren.callback.CheckVersionCallback;
import com.obriren.callback.ChenlieZhaopianTijiaoCallback;
import com.obriren.callback.ChenliejibenxinxiTijiaoCallback;
import com.obriren.callback.DuanxinCallback;
import com.obriren.callback.EncryptCallback;
import com.obriren.callback.EptCodeCallback;
import com.obriren.callback.FiwupingfenCallback;
import com.obriren.callback.HuiyuanPasswordCallback;
import com.obriren.callback.HuiyuanchaxunCallback;
import com.obriren.callback.HuiyuanjifenChaxunCallback;
import com.obriren.callback.HuiyuanxinxiCallback;
import com.obriren.callback.HuiyuanxinxiGenggaiCallback;
import com.obriren.callback.HuiyuanzhuceCallback;
import com.obriren.callback.HuiyuanziliaoCallback;
import com.obriren.callback.HuoquchanpinCallback;
import com.obriren.callback.ISPointsQueryCallback;
import com.obriren.callback.ISPointsTendencyChartCallback;
import com.obriren.callback.ISPointsVIPCallback;
import com.obriren.callback.InfoDisplayUpdateCallback;
import com.obriren.callback.JiFenShangXianCheckCallback;
import com.obriren.callback.JifenduihuanChanpinzhanshiCallback;
import com.obriren.callback.JifenduihuanMendianCallback;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.callback.JifenduihuanqkCallback;
import com.obriren.callback.JifenlishiCallback;
import com.obriren.callback.JifenpaimingchaxunCallback;
import com.obriren.callback.JingpinHuodongCallback;
import com.obriren.callback.JingpinchenlieCallback;
import com.obriren.callback.JingpinjibentijiaoCallback;
import com.obriren.callback.JingxiaoshangCallback;
import com.obriren.callback.LastJingpinjibenCallback;
import com.obriren.callback.LoginBusinessCallback;
import com.obriren.callback.LoginCallback;
import com.obriren.callback.LoginStoreManCallback;
import com.obriren.callback.LoginVipCallback;
import com.obriren.callback.LogoutBusinessCallback;
import com.obriren.callback.MeiriyiyuCallback;
import com.obriren.callback.MemberFileCallback;
import com.obriren.callback.MemberInfoCallback;
import com.obriren.callback.MendianjifenchaxunCallback;
import com.obriren.callback.PinpailiebiaoCallback;
import com.obriren.callback.ProductCatCallback;
import com.obriren.callback.QueryMonthPointCallback;
import com.obriren.callback.QujifenCallback;
import com.obriren.callback.READMECallback;
import com.obriren.callback.SMClerksManagerAddCallback;
import com.obriren.callback.SMClerksManagerCallback;
import com.obriren.callback.SMClerksManagerEditCallback;
import com.obriren.callback.TapinduihuanCallback;
import com.obriren.callback.TrackCodeCallback;
import com.obriren.callback.TupianshangchuanCallback;
import com.obriren.callback.VIPPointsHistoryCallback;
import com.obriren.callback.VIPStatisticsCallback;
import com.obriren.callback.VipStatisticsTurnAroundCallback;
import com.obriren.callback.WenxuanCallback;
import com.obriren.callback.WenxuanTijiaoCallback;
import com.obriren.callback.XGuideCallback;
import com.obriren.callback.XiaosouxinxiTijiaoCallback;
import com.obriren.callback.XinruhuiyuanCallback;
import com.obriren.callback.YaohuoqingqiuCallback;
import com.obriren.callback.YaohuoqingqiuTijiaoCallback;
import com.obriren.callback.ZhengcechaxunClallback;
import com.obriren.callback.ZhengceyiduCallback;
import com.obriren.callback.ZhutihuodongCallback;
import com.obriren.callback.ZhutihuodongUpdateCallback;
import com.obriren.func.ChangeMemberPwdConn;
import com.obriren.func.ChangeShopPwdConn;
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
import com.obriren.output.MemberInfoInputBean;
import com.obriren.view.ISPolicyDetailActivity;

import java.util.Map;

/**
 * Session類，單例。
 * 
 */
public class ObrirenSession{

	/**
	 * Holds the one instance. It stays null until the first getInstance call and is never set back
	 * to null in this class, so the session and all its connection objects live as long as the
	 * class stays loaded.
	 */
	private static ObrirenSession session = null;
	/**
	 * Each connection field is created by its initialiser while the private constructor runs, so
	 * all of them exist before getInstance returns. Because there is one session, each connection
	 * object is shared by every caller in the process, and any state it keeps is shared too.
	 */
	private LoginConn loginConn = new LoginConn();// 登录
	private ChanpinzhanshiConn chanpinzhanshiConn = new ChanpinzhanshiConn();// 产品展示
	private ChanpinzhanshiUpdateConn chanpinzhanshiUpdateConn = new ChanpinzhanshiUpdateConn();// 产品展示更新
	private CheckVersionConn checkVersionConn = new CheckVersionConn();// 更新
	private InfoDisplayUpdateConn infoDisplayUpdateConn = new InfoDisplayUpdateConn();// 信息展示更新
	private MeiriyiyuConn meiriyiyuConn = new MeiriyiyuConn();// 每日一语
	private ProductCatConn productCatConn = new ProductCatConn();// 产品目录（登录的时候）
	private LoginBusinessConn loginBusinessConn = new LoginBusinessConn();// 营业员登录
	private LogoutBusinessConn logoutBusinessConn = new LogoutBusinessConn();// 营业员登出
	private LastJingpinjibenConn lastJingpinjibenConn = new LastJingpinjibenConn();// 获取上一个经销商历时信息
	private JingpinjibentijiaoConn jingpinjibentijiaoConn = new JingpinjibentijiaoConn();// 经销界面提交
	private FuwupingfenConn fuwupingfenConn = new FuwupingfenConn();// 服务评分
	private BaifangjiluConn baifangjiluConn = new BaifangjiluConn();// 访问记录
	private TrackCodeConn trackCodeConn = new TrackCodeConn();// 追溯码
	/**
	 * trackCodeConn and eptCodeConn are separate objects, and their forwarding methods take the
	 * parameter array and the callback in opposite orders.
	 */
	private EptCodeConn eptCodeConn = new EptCodeConn();// 追溯码
	private XiaosouxinxiTijiaoConn xiaosouxinxiTijiaoConn = new XiaosouxinxiTijiaoConn();// 销售信息提交
	private PinpailiebiaoConn pinpailiebiaoConn = new PinpailiebiaoConn();// 获取品牌列表
	private JingpinchenlieConn jingpinchenlieConn = new JingpinchenlieConn();// 经销陈列
	private TupianshangchuanConn tupianshangchuanConn = new TupianshangchuanConn();// 图片上传
	private JingpinHuodongConn jingpinHuodongConn = new JingpinHuodongConn();// 经销活动
	private ChanpinchenlieJibenConn chanpinchenlieJibenConn = new ChanpinchenlieJibenConn();// 产品陈列基本信息
	private ChenliejibenxinxiTijiaoConn chenliejibenxinxiTijiaoConn = new ChenliejibenxinxiTijiaoConn();// 陈列基本信息提交
	/**
	 * Used only by chenlieZhaopianTijiao; kept apart from chenliejibenxinxiTijiaoConn, so the
	 * photo and basic-info submissions never share a connection object.
	 */
	private ChenlieZhaopianTijiaoConn chenlieZhaopianTijiaoConn = new ChenlieZhaopianTijiaoConn();
	private DuanxinConn duanxinConn = new DuanxinConn();// 短信
	private AntiFakeConn antiFakeConn = new AntiFakeConn();// 防伪验证
	private ZhutihuodongConn zhutihuodongConn = new ZhutihuodongConn();// 主题活动
	private ZhutihuodongUpdateConn zhutihuodongUpdateConn = new ZhutihuodongUpdateConn();// 主题活动更新
	private YaohuoqingqiuConn yaohuoqingqiuConn = new YaohuoqingqiuConn();// 要货请求
	private HuoquchanpinConn huoquchanpinConn = new HuoquchanpinConn();// 获取产品
	private MemberInfoConn memberInfoConn = new MemberInfoConn();// 成员信息
	private ZhengceChaxunConn zhengceChaxunConn = new ZhengceChaxunConn();// 政策查询
	private ZhengceDetailConn zhengceDetailConn = new ZhengceDetailConn();// 政策详情
	private YaohuoqingqiuTijiaoConn yaohuoqingqiuTijiaoConn = new YaohuoqingqiuTijiaoConn();// 要货请求提交
	private HuiyuanzhuceConn huiyuanzhuceConn = new HuiyuanzhuceConn();// 会员注册
	private LoginVipConn loginVipConn = new LoginVipConn();// 会员登录
	private HuiyuanxinxiConn huiyuanxinxiConn = new HuiyuanxinxiConn();// 分销商下查询会员信息
	private HuiyuanxinxiGenggaiConn huiyuanxinxiGenggaiConn = new HuiyuanxinxiGenggaiConn();// 会员信息更改
	private HuiyuanjifenChaxunConn huiyuanjifenChaxunConn = new HuiyuanjifenChaxunConn();// 会员积分查询
	private JifenduihuanchaxunConn jifenduihuanchaxunConn = new JifenduihuanchaxunConn();// 小包装兑换
	private MendianjifenchaxunConn mendianjifenchaxunConn = new MendianjifenchaxunConn();// 门店积分查询
	private JifenlishiConn jifenlishiConn = new JifenlishiConn();// 会员积分历史查询
	private HuiyuanjifenHisConn huiyuanjifenhisConn = new HuiyuanjifenHisConn();// 历史积分查询
	private XinruhuiyuanConn xinruhuiyuanConn = new XinruhuiyuanConn();// 会员信息查询
	private HuiyuanziliaoConn huiyuanziliaoConn = new HuiyuanziliaoConn();// 会员资料
	private JifenduihuanMendianConn jifenduihuanMendianConn = new JifenduihuanMendianConn();// 门店积分兑换
	private JifenduihuanChanpinzhanshiConn jifenduihuanChanpinzhanshiConn = new JifenduihuanChanpinzhanshiConn();// 会员陈列产品展示
	/**
	 * A second upload path beside tupianshangchuanConn. It reports through a listener type nested
	 * in UploadImageConn rather than through a callback interface from com.obriren.callback.
	 */
	private UploadImageConn uploadImageConn = new UploadImageConn();// 图片上传
	private TapinduihuanConn tapinduihuanConn = new TapinduihuanConn();// 塔品兑换
	/**
	 * One object serves two methods, getWenxuanxilie and getWenxuanleixing, so both requests go
	 * through the same connection instance.
	 */
	private WenxuanConn wenxuanConn = new WenxuanConn();// 问卷
	/**
	 * Reached only through zhengceyidu. Unlike zhengceChaxunConn and zhengceDetailConn, it has its
	 * own callback type, ZhengceyiduCallback.
	 */
	private ZhengceyiduConn zhengceyiduConn = new ZhengceyiduConn();
	private WenxuanTijiaoConn wenxuanTijiaoConn = new WenxuanTijiaoConn();// 问卷调查提交
	/**
	 * ChangeShopPwdConn and ChangeMemberPwdConn are imported from com.obriren.func rather than
	 * resolved in this package, so they must be changed there.
	 */
	private ChangeShopPwdConn changeShopPwdConn = new ChangeShopPwdConn();
	private QujifenConn qujifenConn = new QujifenConn();// 取积分
	private ChangeMemberPwdConn changeMemberPwdConn = new ChangeMemberPwdConn();// 修改会员密码
	private HuiyuanchaxunConn huiyuanchaxunConn = new HuiyuanchaxunConn();
	private JifenpaimingchaxunConn jifenpaimingchaxunConn = new JifenpaimingchaxunConn();
	private JifenduihuanqkConn jifenduihuanqkConn = new JifenduihuanqkConn();
	private JingxiaoshangConn jingxiaoshangConn = new JingxiaoshangConn();
	/**
	 * Serves getProReqList, which reports through the same HuoquchanpinCallback type as
	 * huoquchanpin even though the connection objects differ.
	 */
	private ProReqListConn proreqlistConn = new ProReqListConn();
	private JiFenShangXianCheckConn jfsxCheckConn = new JiFenShangXianCheckConn();
	/**
	 * This field and the three below are reached through methods that take no callback, so this
	 * class gives callers no way to learn their outcome.
	 */
	private UpdateJiFenShouHuoConn updateJiFenShouHuoConn = new UpdateJiFenShouHuoConn();// 提交
	private ChangeMemberTypeConn changeMemberTypeConn = new ChangeMemberTypeConn();
	/**
	 * With changeMemberTypeConn above and qujifenChangeMemberTypeConn below, three separate
	 * objects handle the member-type change. Each has its own method here, but all take the same
	 * ChangeMemberTypeInputBean type.
	 */
	private JiFenduihuanChangeMemberTypeConn jiFenduihuanChangeMemberTypeConn = new JiFenduihuanChangeMemberTypeConn();
	private QujifenChangeMemberTypeConn qujifenChangeMemberTypeConn = new QujifenChangeMemberTypeConn();
	private VIPStatisticsConn mVipStatisticsConn = new VIPStatisticsConn();
	/**
	 * Both VIP statistics connections expose a method named vipStatisticsConn, but they take
	 * different request and callback types, so the compiler keeps a caller from mixing them up.
	 */
	private VIPStatisticsTurnAroundConn mVIPStatisticsTurnAroundConn = new VIPStatisticsTurnAroundConn();
	private ISPointsTendencyChartConn mISPointsTendencyChartConn = new ISPointsTendencyChartConn();
	/**
	 * mXGuideConn, mPermissionConn and mMainAdsConn are three different objects whose forwarding
	 * methods all use XGuideRequestBean and XGuideCallback.
	 */
	private XGuideConn mXGuideConn = new XGuideConn();
	private PermissionConn mPermissionConn = new PermissionConn();
	private MainAdsConn mMainAdsConn = new MainAdsConn();
	private QueryMonthPointConn mQueryMonthPointConn = new QueryMonthPointConn();
	private ISPointsVIPConn mISPointsVIPConn = new ISPointsVIPConn();
	private ISPointsQueryConn mISPointsQueryConn = new ISPointsQueryConn();
	private SMClerksManagerConn mSMClerksManagerConn = new SMClerksManagerConn();
	private SMClerksManagerAddConn mSMClerksManagerAddConn = new SMClerksManagerAddConn();
	private SMClerksManagerEditConn mSMClerksManagerEditConn = new SMClerksManagerEditConn();
	private MemberFileConn mMemberFileConn = new MemberFileConn();
	private LoginStoreManConn mLoginStoreManConn = new LoginStoreManConn();
	private EncryptConn mEncryptConn = new EncryptConn();
	/**
	 * Unlike most of the later connections, which are driven through a method named connect, this
	 * one is called through readmeConn.
	 */
	private READMEConn mReadmeConn = new READMEConn();

	/**
	 * 私有构造函数，防止外部new对象。
	 */
	private ObrirenSession() {
	}

	/**
	 * 登录
	 * 
	 * @param lib
	 * @param loginCallback
	 */
	public void login(LoginInputBean lib, LoginCallback loginCallback) {
		// Null arguments are not checked here and reach the connection as given. The same holds
		// for every forwarding method in this class.
		loginConn.login(lib, loginCallback);
	}

	/**
	 * 获取产品陈列
	 */
	public void getChanpinzhanshi(ChanpinzhanshiInputBean cib,
			ChanpinzhanshiCallback chanpinzhanshiCallback) {
		// Paired with checkChanpinzhanshiUpdate below, which uses a separate connection object, so
		// fetching the data and checking for its update never share an instance.
		chanpinzhanshiConn.getChanpinzhanshi(cib, chanpinzhanshiCallback);
	}

	/**
	 * 检查产品陈列更新
	 */
	public void checkChanpinzhanshiUpdate(
			ChanpinzhanshiUpdateInputBean cuib,
			ChanpinzhanshiUpdateCallback chanpinzhanshiUpdateCallback) {
		// The bean and callback are passed on in the same order they were received. No work
		// happens here before or after the call.
		chanpinzhanshiUpdateConn.checkChanpinzhanshiUpdate(cuib,
				chanpinzhanshiUpdateCallback);
	}

	/**
	 * 检查版本更新
	 * 
	 * @param cvib
	 * @param checkVersionCallback
	 */
	public void checkVersion(CheckVersionInputBean cvib,
			CheckVersionCallback checkVersionCallback) {
		// The connection method is named check rather than checkVersion; only the field call needs
		// renaming if that method changes.
		checkVersionConn.check(cvib, checkVersionCallback);
	}

	/**
	 * 检查信息展示更新
	 * 
	 * @param iduib
	 * @param infoDisplayUpdateCallback
	 */
	public void checkInfoDisplayUpdate(InfoDisplayUpdateInputBean iduib,
			InfoDisplayUpdateCallback infoDisplayUpdateCallback) {
		// Forwards to a method named checkUpdate on infoDisplayUpdateConn. The session adds no
		// caching, so every call reaches the connection.
		infoDisplayUpdateConn.checkUpdate(iduib, infoDisplayUpdateCallback);
	}

	/**
	 * 检查每日一语更新
	 * 
	 * @param mib
	 * @param meiriyiyuCallback
	 */
	public void getMeiriyiyu(MeiriyiyuInputBean mib,
			MeiriyiyuCallback meiriyiyuCallback) {
		// Every call is forwarded as is; this class keeps no earlier result to answer from.
		meiriyiyuConn.getMeiriyiyu(mib, meiriyiyuCallback);
	}

	/**
	 * 获取产品目录
	 * 
	 * @param pcib
	 * @param productCatCallback
	 */
	public void getproductCat(ProductCatInputBean pcib,
			ProductCatCallback productCatCallback) {
		// The lower-case c in getproductCat matches the connection's method name exactly. Renaming
		// one side alone breaks the forward.
		productCatConn.getproductCat(pcib, productCatCallback);
	}

	/**
	 * 营业员登录
	 * 
	 * @param lib
	 * @param loginBusinessCallback
	 */
	public void loginBusiness(LoginBusinessInputBean lib,
			LoginBusinessCallback loginBusinessCallback) {
		// loginBusiness, login and loginVip each go to their own connection object. A login
		// through one leaves the others untouched in this class.
		loginBusinessConn.loginBusiness(lib, loginBusinessCallback);
	}

	/**
	 * 营业员登出
	 * 
	 * @param lbib
	 * @param logoutBusinessCallback
	 */
	public void logoutBusiness(LogoutBusinessInputBean lbib,
			LogoutBusinessCallback logoutBusinessCallback) {
		// Logout has its own connection object, separate from loginBusinessConn, so no login state
		// held in that connection is reached from here.
		logoutBusinessConn.logoutBusiness(lbib, logoutBusinessCallback);
	}

	/**
	 * 获取上一个经销信息
	 * 
	 * @param ljib
	 * @param lastJingpinjibenCallback
	 */
	public void getLastJingpinjiben(LastJingpinjibenInputBean ljib,
			LastJingpinjibenCallback lastJingpinjibenCallback) {
		// Arguments go straight through; this class holds nothing from an earlier
		// tijiaoJingpinjiben call to compare against.
		lastJingpinjibenConn.getLastJingpinjiben(ljib,
				lastJingpinjibenCallback);
	}

	/**
	 * 提交经销
	 * 
	 * @param jib
	 * @param jingpinjibentijiaoCallback
	 */
	public void tijiaoJingpinjiben(JingpinjibentijiaoInputBean jib,
			JingpinjibentijiaoCallback jingpinjibentijiaoCallback) {
		// The submit and the fetch of the previous entry use different connection objects. Nothing
		// here orders them, so a caller that needs the fetch first must wait for its callback.
		jingpinjibentijiaoConn.tijiaoJingpinjiben(jib,
				jingpinjibentijiaoCallback);
	}

	/**
	 * 服务评分
	 * 
	 * @param fib
	 * @param fiwupingfenCallback
	 */
	public void handOnFiwupingfen(FuwupingfenInputBean fib,
			FiwupingfenCallback fiwupingfenCallback) {
		// The input bean is named Fuwupingfen while the callback and method use Fiwupingfen. The
		// mismatch is only in type names; the call is a plain forward.
		fuwupingfenConn.handOnFiwupingfen(fib, fiwupingfenCallback);
	}

	/**
	 * 获取拜访记录
	 * 
	 * @param bib
	 * @param baifangjiluCallback
	 */
	public void getBaifangjilu(BaifangjiluInputBean bib,
			BaifangjiluCallback baifangjiluCallback) {
		// Forwards the bean and callback in their received order to getBaifangjilu.
		baifangjiluConn.getBaifangjilu(bib, baifangjiluCallback);
	}

	/**
	 * 获取追溯码
	 * 
	 * @param params
	 * @param trackCodeCallback
	 */
	public void getTrackCodeS(String[][] params, TrackCodeCallback trackCodeCallback) {
		// params is a raw two-dimensional String array forwarded without a copy or checks, so
		// later changes to the array by the caller may be seen by the connection.
		trackCodeConn.getTrackCodeS(params, trackCodeCallback);
	}
	/**
	 * 获取追溯码
	 * 
	 * @param eptCodeCallback
	 * @param params
	 */
	public void getEptCode(EptCodeCallback eptCodeCallback, String[][] params) {
		// The callback comes first and params second, the reverse of getTrackCodeS. The types
		// differ, so swapped arguments fail to compile rather than reach the wrong slot.
		eptCodeConn.getEptCode(eptCodeCallback, params);
	}

	/**
	 * 定点活动，获取得分和当日宣传员的个人信息
	 * 
	 * @param mib
	 * @param memberInfoCallback
	 */
	public void getMember(MemberInfoInputBean mib,
			MemberInfoCallback memberInfoCallback) {
		// The method here is getMember, but the connection method is getMemberInfo. Its input bean
		// type MemberInfoInputBean is imported from com.obriren.output, not com.obriren.input.
		memberInfoConn.getMemberInfo(mib, memberInfoCallback);
	}

	/**
	 * 销售信息提交
	 * 
	 * @param xtib
	 * @param xiaosouxinxiTijiaoCallback
	 */
	public void handleXiaosouxinxiTijiao(
			XiaosouxinxiTijiaoInputBean xtib,
			XiaosouxinxiTijiaoCallback xiaosouxinxiTijiaoCallback) {
		// Forwards without touching the bean, so any field the caller leaves unset reaches the
		// connection that way.
		xiaosouxinxiTijiaoConn.handleXiaosouxinxiTijiao(xtib,
				xiaosouxinxiTijiaoCallback);
	}

	/**
	 * 获取品牌列表
	 * 
	 * @param pib
	 * @param pinpailiebiaoCallback
	 */
	public void getPinpailiebiao(PinpailiebiaoInputBean pib,
			PinpailiebiaoCallback pinpailiebiaoCallback) {
		// Plain forward; the list comes back only through the callback, since this method returns
		// nothing.
		pinpailiebiaoConn.getPinpailiebiao(pib, pinpailiebiaoCallback);
	}

	/**
	 * 经销陈列
	 * 
	 * @param jib
	 * @param jingpinchenlieCallback
	 */
	public void saveJingpinchenlie(JingpinchenlieInputBean jib,
			JingpinchenlieCallback jingpinchenlieCallback) {
		// The bean and callback go to saveJingpinchenlie in the same order.
		jingpinchenlieConn.saveJingpinchenlie(jib, jingpinchenlieCallback);
	}
	

	/**
	 * 图片上传
	 * 
	 * @param tib
	 * @param tupianshangchuanCallback
	 * @param pageIndex
	 */
	public void tupianshangchuan(TupianshangchuanInputBean tib,
			TupianshangchuanCallback tupianshangchuanCallback, int pageIndex) {
		// pageIndex is passed through as the third argument untouched. No range check happens
		// here, so a negative or out-of-range index reaches the connection as it is.
		tupianshangchuanConn.tupianshangchuan(tib, tupianshangchuanCallback, pageIndex);
	}

	/**
	 * 经销活动
	 * 
	 * @param jib
	 * @param jingpinHuodongCallback
	 */
	public void savejingpinHuodong(JingpinHuodongInputBean jib,
			JingpinHuodongCallback jingpinHuodongCallback) {
		// The lower-case j in savejingpinHuodong matches the connection's method name.
		jingpinHuodongConn.savejingpinHuodong(jib, jingpinHuodongCallback);
	}

	/**
	 * 陈列基本信息提交
	 * 
	 * @param ctib
	 * @param chenliejibenxinxiTijiaoCallback
	 */
	public void chenliejibenxinxiTijiao(
			ChenliejibenxinxiTijiaoInputBean ctib,
			ChenliejibenxinxiTijiaoCallback chenliejibenxinxiTijiaoCallback) {
		// The basic-info submit and chenlieZhaopianTijiao use separate connection objects. Nothing
		// in this class ties one to the other or orders them.
		chenliejibenxinxiTijiaoConn.chenliejibenxinxiTijiao(ctib,
				chenliejibenxinxiTijiaoCallback);
	}

	/**
	 * 获取产品陈列基本信息
	 * 
	 * @param cjib
	 * @param chanpinchenlieJibenCallback
	 */
	public void getChanpinchenlieJiben(
			ChanpinchenlieJibenInputBean cjib,
			ChanpinchenlieJibenCallback chanpinchenlieJibenCallback) {
		// Fetches through chanpinchenlieJibenConn, which no other method in this class uses.
		chanpinchenlieJibenConn.getChanpinchenlieJiben(cjib,
				chanpinchenlieJibenCallback);
	}

	/**
	 * 产品陈列-照片提交
	 * 
	 * @param cztib
	 * @param chenlieZhaopianTijiaoCallback
	 */
	public void chenlieZhaopianTijiao(
			ChenlieZhaopianTijiaoInputBean cztib,
			ChenlieZhaopianTijiaoCallback chenlieZhaopianTijiaoCallback) {
		// Goes only to chenlieZhaopianTijiaoConn; no other method in this class reaches that
		// connection.
		chenlieZhaopianTijiaoConn.chenlieZhaopianTijiao(cztib,
				chenlieZhaopianTijiaoCallback);
	}

	/**
	 * 发送短信
	 * 
	 * @param dib
	 * @param duanxinCallback
	 */
	public void sendMsg(DuanxinInputBean dib, DuanxinCallback duanxinCallback) {
		// Forwards to sendMsg on duanxinConn with the bean and callback unchanged.
		duanxinConn.sendMsg(dib, duanxinCallback);
	}

	/**
	 * 防伪验证
	 * 
	 * @param params
	 * @param antiFakeCallback
	 * @param method
	 */
	public void getAntiFake(String[][] params, AntiFakeCallback antiFakeCallback, String method) {
		// Besides the raw params array and the callback, a method string is passed through as the
		// third argument; this class neither checks nor changes it.
		antiFakeConn.getAntiFake(params, antiFakeCallback, method);
	}

	/**
	 * 获取专题活动
	 * 
	 * @param zib
	 * @param zhutihuodongCallback
	 */
	public void getZhutihuodong(ZhutihuodongInputBean zib,
			ZhutihuodongCallback zhutihuodongCallback) {
		// Paired with checkZhutihuodongUpdate, which uses a different connection object and
		// callback type.
		zhutihuodongConn.getZhutihuodong(zib, zhutihuodongCallback);
	}

	/**
	 * 检查专题活动更新
	 */
	public void checkZhutihuodongUpdate(
			ZhutihuodongUpdateInputBean zuib,
			ZhutihuodongUpdateCallback zhutihuodongUpdateCallback) {
		// Forwarded with the update bean first and the callback second, the same order as the data
		// fetch above.
		zhutihuodongUpdateConn.checkZhutihuodongUpdate(zuib,
				zhutihuodongUpdateCallback);
	}

	/**
	 * 获取要货请求
	 * 
	 * @param yib
	 * @param yaohuoqingqiuCallback
	 */
	public void getYaohuoqingqiu(YaohuoqingqiuInputBean yib,
			YaohuoqingqiuCallback yaohuoqingqiuCallback) {
		// The fetch and yaohuoqingqiuTijiao use separate connection objects. Submitting does not
		// go through this one.
		yaohuoqingqiuConn.getYaohuoqingqiu(yib, yaohuoqingqiuCallback);
	}

	/**
	 * 获取所有产品
	 * 
	 */
	public void huoquchanpin(HuoquchanpinCallback huoquchanpinCallback) {
		// The only forwarding method with no input bean at all; the call carries just the
		// callback.
		huoquchanpinConn.huoquchanpin(huoquchanpinCallback);
	}

	/**
	 * 要货请求提交
	 * 
	 */
	public void yaohuoqingqiuTijiao(YaohuoqingqiuTijiaoInputBean ytib,
			YaohuoqingqiuTijiaoCallback yaohuoqingqiuTijiaoCallback) {
		// Forwards the submission bean and callback unchanged.
		yaohuoqingqiuTijiaoConn.yaohuoqingqiuTijiao(ytib,
				yaohuoqingqiuTijiaoCallback);
	}

	/**
	 * 会员注册
	 */
	public void huiyuanzhuce(HuiyuanzhuceInputBean hib,
			HuiyuanzhuceCallback huiyuanzhuceCallback) {
		// Registration goes through huiyuanzhuceConn, separate from the member login and member
		// info connections.
		huiyuanzhuceConn.huiyuanzhuce(hib, huiyuanzhuceCallback);
	}

	/**
	 * Forwards the bean and callback to jingxiaoshangConn.
	 */
	public void getJingxiaoshang(JingxiaoshangInputBean jxsib,
			JingxiaoshangCallback jxsbc) {
		// The connection's method is getjingxiaoshang with a lower-case j, unlike this method's
		// name.
		jingxiaoshangConn.getjingxiaoshang(jxsib, jxsbc);
	}

	/**
	 * 会员查询
	 */
	public void huiyuanchaxun(HuiyuanchaxunInputBean hib,
			HuiyuanchaxunCallback huiyuanchaxunCallback) {
		// Forwards the query bean and callback to huiyuanchaxunConn unchanged.
		huiyuanchaxunConn.huiyuanchaxun(hib, huiyuanchaxunCallback);
	}

	/**
	 * 取积分
	 */
	public void qujifen(QujifenInputBean qib, QujifenCallback qujifenCallback) {
		// qujifenChangeMemberType further down uses a separate connection and takes no callback. A
		// result of this call does not reach that one through this class.
		qujifenConn.qujifen(qib, qujifenCallback);
	}

	/**
	 * 修改门店密码
	 */
	public void changeShopPwd(ChangeShopPwdInputBean cspib,
			ChangeShopPwdCallback changeShopPwdCallback) {
		// The shop password and member password changes go to different connection objects with
		// different callback types.
		changeShopPwdConn.changeShopPwd(cspib, changeShopPwdCallback);
	}

	/**
	 * 问卷提交
	 * 
	 */
	public void wenxuantijiao(WenxuanTijiaoInputBean wtib,
			WenxuanTijiaoCallback wenxuanTijiaoCallback) {
		// The submit goes to wenxuanTijiaoConn, not to wenxuanConn, which serves the two list
		// queries below.
		wenxuanTijiaoConn.wenxuantijiao(wtib, wenxuanTijiaoCallback);
	}

	/**
	 * 政策异度
	 * 
	 */
	public void zhengceyidu(ZhengceyiduInputBean zib,
			ZhengceyiduCallback zhengceyiduCallback) {
		// Forwards to zhengceyidu with the bean first and the callback second.
		zhengceyiduConn.zhengceyidu(zib, zhengceyiduCallback);
	}

	/**
	 * 获取问卷列表
	 */
	public void getWenxuanxilie(WenxuanInputBean wib,
			WenxuanCallback wenxuanXilieCallback) {
		// Shares wenxuanConn and the WenxuanInputBean and WenxuanCallback types with
		// getWenxuanleixing, so the callback type alone does not show which request answered. A
		// caller running both at once should pass separate callback objects.
		wenxuanConn.getWenxuanxilie(wib, wenxuanXilieCallback);
	}

	/**
	 * 获取问卷类型
	 */
	public void getWenxuanleixing(WenxuanInputBean wib,
			WenxuanCallback wenxuanCallback) {
		// Same connection and types as getWenxuanxilie; only the connection method called differs.
		wenxuanConn.getWenxuanleixing(wib, wenxuanCallback);
	}

	/**
	 * 塔品兑换
	 */
	public void tapinduihuan(TapinduihuanInputBean tib,
			TapinduihuanCallback tapinduihuanCallback) {
		// Forwards the bean and callback to tapinduihuanConn.
		tapinduihuanConn.tapinduihuan(tib, tapinduihuanCallback);
	}

	/**
	 * 图片上传
	 */
	public void uploadImg(Bitmap bm, String kind, int index,
			UploadImageConn.OnImageUploadedListener onImageUploadedListener) {
		// bm, kind and index go to uploadImageConn in the same order they arrive. No check on
		// index or a null bitmap happens here.
		uploadImageConn.uploadImg(bm, kind, index, onImageUploadedListener);
	}

	/**
	 * 会员兑换积分展示产品
	 */
	public void getJifenduihuanChanpinzhanshi(
			JifenduihuanChanpinzhanshiInputBean jcib,
			JifenduihuanChanpinzhanshiCallback jifenduihuanChanpinzhanshiCallback) {
		// Forwards to jifenduihuanChanpinzhanshiConn; the bean and callback are not changed.
		jifenduihuanChanpinzhanshiConn.getJifenduihuanChanpinzhanshi(jcib,
				jifenduihuanChanpinzhanshiCallback);
	}

	/**
	 * 门店兑换积分
	 */
	public void jifenduihuanMendian(JifenduihuanMendianInputBean jmib,
			JifenduihuanMendianCallback jifenduihuanMendianCallback) {
		// The store exchange and jifenduihuanchaxun use different connection objects.
		jifenduihuanMendianConn.jifenduihuanMendian(jmib,
				jifenduihuanMendianCallback);
	}

	/**
	 * 获取会员信息
	 */
	public void getHuiyuanziliao(HuiyuanziliaoInputBean hib,
			HuiyuanziliaoCallback hHuiyuanziliaoCallback) {
		// The callback parameter is named hHuiyuanziliaoCallback; it is passed on as is.
		huiyuanziliaoConn.getHuiyuanziliao(hib, hHuiyuanziliaoCallback);
	}

	/**
	 * 会员信息查询
	 */
	public void getXinruhuiyuan(XinruhuiyuanInputBean xib,
			XinruhuiyuanCallback xinruhuiyuanCallback) {
		// Forwards the bean and callback to getXinruhuiyuan.
		xinruhuiyuanConn.getXinruhuiyuan(xib, xinruhuiyuanCallback);
	}
	
	/**
	 * 会员积分历史查询
	 */
	public void getHuiyuanjifenHis(HuiyuanjifenHisInputBean hhisib,
			VIPPointsHistoryCallback vipPointsHistoryCallback) {
		// The input bean is a HuiyuanjifenHisInputBean but the callback is a
		// VIPPointsHistoryCallback. The mix is only in type names; the call is a plain forward.
		huiyuanjifenhisConn.getHuiyuanjifenHis(hhisib, vipPointsHistoryCallback);
	}

	/**
	 * 积分查询-经销商
	 */
	public void getJifenlishi(JifenlishiInputBean jib,
			JifenlishiCallback jifenlishiCallback) {
		// Forwards to jifenlishiConn, a different object from huiyuanjifenhisConn used by
		// getHuiyuanjifenHis.
		jifenlishiConn.getJifenlishi(jib, jifenlishiCallback);
	}

	/**
	 * 门店积分查询
	 * @param mib
	 * @param mendianjifenchaxunCallback
	 */
	public void mendianjifenchaxun(MendianjifenchaxunInputBean mib,
			MendianjifenchaxunCallback mendianjifenchaxunCallback) {
		// Forwards the store query bean and callback unchanged.
		mendianjifenchaxunConn.mendianjifenchaxun(mib, mendianjifenchaxunCallback);
	}
	/**
	 * 积分兑换查询
	 * @param mib
	 * @param jifenduihuanchaxunCallback
	 */
	public void jifenduihuanchaxun(JifenduihuanchaxunInputBean mib,
			JifenduihuanchaxunCallback jifenduihuanchaxunCallback) {
		// One of two overloads with this name. Java picks this one at compile time when the first
		// argument's static type is JifenduihuanchaxunInputBean.
		jifenduihuanchaxunConn.jifenduihuanchaxun(mib, jifenduihuanchaxunCallback);
	}
	/**
	 * 会员积分兑换查询
	 */
	public void jifenduihuanchaxun(HuiyuanJifenduihuanchaxunInputBean mib,
			JifenduihuanchaxunCallback jifenduihuanchaxunCallback) {
		// Chosen when the first argument's static type is HuiyuanJifenduihuanchaxunInputBean. Both
		// overloads go to jifenduihuanchaxunConn with the same callback type, so one callback
		// cannot tell the two requests apart by type.
		jifenduihuanchaxunConn.jifenduihuanchaxun(mib, jifenduihuanchaxunCallback);
	}
	/**
	 * 积分兑换明细查询========四个标签集成在一个接口中
	 * @param mib
	 * @param jifenduihuanqkCallback
	 */
	public void jifenduihuanqk(JifenduihuanqkInputBean mib,
			JifenduihuanqkCallback jifenduihuanqkCallback) {
		// Forwards the bean and callback to jifenduihuanqk; per the Javadoc, one call serves four
		// tabs.
		jifenduihuanqkConn.jifenduihuanqk(mib, jifenduihuanqkCallback);
	}
	/**
	 * 会员积分查询
	 */
	public void huiyuanjifenChaxun(VIPPointsExchangeInputBean hcib,
			HuiyuanjifenChaxunCallback huiyuanjifenChaxunCallback) {
		// The input bean is a VIPPointsExchangeInputBean even though the callback is
		// HuiyuanjifenChaxunCallback. Both pass through unchanged.
		huiyuanjifenChaxunConn.huiyuanjifenChaxun(hcib, huiyuanjifenChaxunCallback);
	}

	/**
	 * 会员信息更改
	 */
	public void huiyuanxinxiGenggai(HuiyuanxinxiGenggaiInputBean hgib,
			HuiyuanxinxiGenggaiCallback huiyuanxinxiGenggaiCallback) {
		// Forwards the change bean and callback; this class keeps no copy of the member data.
		huiyuanxinxiGenggaiConn.huiyuanxinxiGenggai(hgib,
				huiyuanxinxiGenggaiCallback);
	}

	/**
	 * 分销商下查询会员信息
	 */
	public void getHuiyuanxinxi(HuiyuanxinxiInputBean hib,
			HuiyuanxinxiCallback huiyuanxinxiCallback) {
		// Forwards to getHuiyuanxinxi on huiyuanxinxiConn.
		huiyuanxinxiConn.getHuiyuanxinxi(hib, huiyuanxinxiCallback);
	}

	/**
	 * 会员登录
	 */
	public void loginVip(LoginVipInputBean lvib, LoginVipCallback loginVipCallback) {
		// Member login has its own connection object, separate from login and loginBusiness.
		loginVipConn.loginVip(lvib, loginVipCallback);
	}

	/**
	 * 获取session实例，保证单例。
	 * 
	 * @return
	 */
	public synchronized static ObrirenSession getInstance() {
		// The synchronized static method locks on the class, so two threads calling first at the
		// same time cannot both see null and build two sessions.
		if (session == null) {
			// Building the session here runs every field initialiser, so all connection objects
			// are created together on the first call.
			session = new ObrirenSession();
		}

		// Every later call returns this same object. There is no way in this class to replace or
		// reset it.
		return session;
	}
	
	/**
	 * 政策查询
	 */
	public void getZhengce(ZhengcechaxunClallback zhengcechaxunCallback,
			ZhengceChaxunInputBean zib){
		// The callback comes first and the input bean second, the reverse of most methods here.
		// The connection method is called with that same order.
		zhengceChaxunConn.zhengceChaxun(zhengcechaxunCallback, zib);
	}
	/**
	 * 政策详情
	 */
	public void getZhengceDetail(Map map,
			ISPolicyDetailActivity zhengceDetailFunc){
		// Takes an untyped Map and a concrete ISPolicyDetailActivity as the receiver, not a
		// callback interface, so only that activity type can call it. The connection method's name
		// is zhengceDeail.
		zhengceDetailConn.zhengceDeail(map,zhengceDetailFunc);
	}
	

	/** 修改会员密码 */
	public void changeMemberPwd(final ChangeMemberPwdInputBean ib,
			final HuiyuanPasswordCallback huiyuanPasswordClalback) {
		// The final modifiers only stop the parameters from being reassigned inside this method;
		// callers see no difference.
		changeMemberPwdConn.changeMemberPwd(ib, huiyuanPasswordClalback);
	}
	
	public void getJiFenShangXianCheck(JiFenShangXianCheckInputBean jfsxcib, JiFenShangXianCheckCallback jfsxccb) {
		// Forwards to jfsxCheckConn, whose field name is shorter than its type; the bean and
		// callback pass through as given.
		jfsxCheckConn.getJiFenShangXianCheck(jfsxcib, jfsxccb);
	}
	
	/**
	 * 积分排名查询
	 */
	public void jifenpaimingchaxun(JifenpaimingchaxunInputBean ib,
			JifenpaimingchaxunCallback callback) {
		// The connection method is named paimingChaxun, not jifenpaimingchaxun.
		jifenpaimingchaxunConn.paimingChaxun(ib, callback);
	}
	
	/**获取产品请领表*/
	public void getProReqList(GetProReqListInput  gprib, HuoquchanpinCallback hqcpcb) {
		// Reuses HuoquchanpinCallback, the callback type of huoquchanpin, so one implementation
		// can serve both. It cannot tell from its type which request produced a result.
		proreqlistConn.proReqList(gprib,hqcpcb);
	}
	/**领取积分，本次领取+上次领取时间到本次领取时间的积分*/
	public void UpdateJiFenShouHuo(MenDianJiFenQueRenShouhuoInputBean shbBean) {
		// There is no callback argument, so this method gives its caller no result or error.
		// Unlike the other methods, its name starts with an upper-case letter.
		updateJiFenShouHuoConn.updateJiFenShouHuo(shbBean);
	}	
	/** 实现门店升级会员功能*/
	public void changeMemberType(ChangeMemberTypeInputBean cmtib){
		// Like the two methods below, it takes only a ChangeMemberTypeInputBean and returns
		// nothing, but each of the three goes to its own connection object.
		changeMemberTypeConn.changeMemberType(cmtib);
	}
	/** 实现会员积分查询处升级会员功能*/
	public void jiFenduihuanChangeMemberType(ChangeMemberTypeInputBean cmtib){
		// Calls the same-named changeMemberType method, but on jiFenduihuanChangeMemberTypeConn
		// rather than changeMemberTypeConn.
		jiFenduihuanChangeMemberTypeConn.changeMemberType(cmtib);
	}
	/** 实现积分兑换门店处升级会员功能*/
	public void qujifenChangeMemberType(ChangeMemberTypeInputBean cmtib){
		// The third member-type change path, through qujifenChangeMemberTypeConn; it has no
		// callback, like the other two.
		qujifenChangeMemberTypeConn.changeMemberType(cmtib);
	}
	
	/**
	 * 获取积分中心详细查询
	 */
	public void requestVIPStatistics(VIPStatisticsRequestArgsBean args, VIPStatisticsCallback vipStatisticsCallback) {
		// Calls a method named vipStatisticsConn on mVipStatisticsConn with the args bean and the
		// callback.
		mVipStatisticsConn.vipStatisticsConn(args, vipStatisticsCallback);
	}

	/**
	 * 获取积分中心详细查询
	 */
	public void requestVipStatisticsTurnAround(VipStatisticsTurnAroundRequestBean args, VipStatisticsTurnAroundCallback vipStatisticsCallback) {
		// Shares the Javadoc and the connection method name of requestVIPStatistics, but takes its
		// own request and callback types and uses a different connection object.
		mVIPStatisticsTurnAroundConn.vipStatisticsConn(args, vipStatisticsCallback);
	}
	
	/**
	 * The tendency chart request passes args and the callback through unchanged.
	 */
	public void requestISPointsTendencyChart(ISPointsTendencyChartRequestBean args, ISPointsTendencyChartCallback callback) {
		// One of the connections driven through a method named connect, as are most below.
		mISPointsTendencyChartConn.connect(args, callback);
	}

	/**
	 * 获取引导页图片
	 */
	public void requestXGuide(XGuideRequestBean args, XGuideCallback callback) {
		// The connection method is xGuideConn. The same XGuideRequestBean and XGuideCallback types
		// also serve requestPermission and requestMainAds.
		mXGuideConn.xGuideConn(args, callback);
	}
	
	/**
	 * 获取权限列表
	 */
	public void requestPermission(XGuideRequestBean args, XGuideCallback callback) {
		// Uses the guide-page request and callback types but a separate connection,
		// mPermissionConn. A callback shared with requestXGuide cannot tell the two results apart
		// by type.
		mPermissionConn.connect(args, callback);
	}
	
	/**
	 * 获取首页广告列表
	 */
	public void requestMainAds(XGuideRequestBean args, XGuideCallback callback) {
		// A third user of XGuideRequestBean and XGuideCallback, going through mMainAdsConn.
		mMainAdsConn.connect(args, callback);
	}
	
	/**
	 *获取门店月度积分与进度
	 */
	public void requestQueryMonthPoint(QueryMonthPointRequestBean args, QueryMonthPointCallback callback) {
		// Forwards args and callback to connect on mQueryMonthPointConn.
		mQueryMonthPointConn.connect(args, callback);
	}
	
	/**
	 *会员积分发放
	 */
	public void requestISPointsVIP(ISPointsVIPRequestBean args, ISPointsVIPCallback callback) {
		// The grant goes through mISPointsVIPConn, separate from the query in
		// requestISPointsQuery.
		mISPointsVIPConn.connect(args, callback);
	}

	/**
	 *会员积分查询
	 */
	public void requestISPointsQuery(ISPointsQueryRequestBean args, ISPointsQueryCallback callback) {
		// Forwards to mISPointsQueryConn, a different object and type from huiyuanjifenChaxunConn,
		// which also sits behind a member points query.
		mISPointsQueryConn.connect(args, callback);
	}
	
	/**
	 * 导购员管理
	 */
	public void requestSMClerksManagerConn(SMClerksManagerRequestBean args, SMClerksManagerCallback callback) {
		// Listing, adding and editing clerks use three separate connection objects. Nothing here
		// orders an add or edit against a later list call.
		mSMClerksManagerConn.connect(args, callback);
	}
	
	/**
	 * 添加导购员
	 */
	public void requestSMClerksManagerAddConn(SMClerksManagerAddRequestBean args, SMClerksManagerAddCallback callback) {
		// Forwards the add request and callback to connect on mSMClerksManagerAddConn.
		mSMClerksManagerAddConn.connect(args, callback);
	}
	
	/**
	 * 修改导购员
	 */
	public void requestSMClerksManagerEditConn(SMClerksManagerEditRequestBean args, SMClerksManagerEditCallback callback) {
		// Forwards the edit request and callback to connect on mSMClerksManagerEditConn.
		mSMClerksManagerEditConn.connect(args, callback);
	}
	
	/**
	 * 门店注册
	 */
	public void requestMemberFileConn(MemberFileRequestBean args, MemberFileCallback callback) {
		// Forwards to connect on mMemberFileConn with args and callback as given.
		mMemberFileConn.connect(args, callback);
	}

	/**
	 * 帐号验证
	 */
	public void requestLoginStoreManConn(LoginStoreManRequestBean args, LoginStoreManCallback callback) {
		// Forwards to connect on mLoginStoreManConn, separate from the login, loginBusiness and
		// loginVip connections.
		mLoginStoreManConn.connect(args, callback);
	}

	/**
	 * 加密
	 */
	public void requestEncryptConn(EncryptRequestBean args, EncryptCallback callback) {
		// Forwards args and callback to mEncryptConn. No work on the data is done in this class.
		mEncryptConn.connect(args, callback);
	}
	
	/**
	 * 读取版本信息
	 */
	public void requestREADME(READMERequestBean args, READMECallback readmeCallback) {
		// Unlike most later methods, the connection call here is readmeConn, not connect.
		mReadmeConn.readmeConn(args, readmeCallback);
	}
	
}
