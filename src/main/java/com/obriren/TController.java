/*
 * Holds app-wide settings and the label arrays that option pickers read statically, plus one
 * shared instance carrying session state: login, business and VIP beans, product lists, region
 * data and handlers into MainActivity. Callers reach session state through getInstance(), which
 * builds the object on first call and returns that same object afterwards. switchActivity forwards
 * a flag to the switch handler, which must be assigned first. A static initializer fills the year
 * list once, when the class loads.
 */
package com.obriren;

import com.obriren.model.UserBusinessBean;
import com.obriren.model.UserLoginBean;
import com.obriren.model.UserVipBean;
import com.obriren.output.HuoquchanpinOutputBean;
import com.obriren.view.MainActivity;

import java.util.Calendar;
import java.util.List;

public class TController {

	public static final String VersionName = "WeiquanPad20150708";
	public static final int PageSize = 10;
	// #################测试和正式#################
	public static boolean DEBUG = false;
	/**
	 * Static and non-final, so a change here affects every caller at once.
	 */
	public static String mServerIPPrefix = "https://crm.server.example:446/";
	public static String mServerIPQRCode = "qrcode.server.example";
	
	// Constant
	public static final String[] unit = new String[]{"箱","罐","袋","盒"};
	public static final String[] membertype = new String[] { "味全会员", "和光堂会员" };
	
	public static String[] chenliefangshi = new String[] { 
				"原货架"
			,	"第2点陈列"
			,	"地堆"
			,	"包柱"
			,	"端架"
			,	"其他"
				};
	public static String[] chenlieweizhi = new String[] { 
				"收银台旁"
			,	"奶粉区中心位置"
			,	"客户出入口"
			,	"仓库入口处"
			,	"人流主通道"
			,	"其他"
					};
	/**
	 * The leading empty entry puts the string for n at index n, for n from 1 to 20.
	 */
	public static final String[] chenliepaimian = new String[] { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
			"11", "12", "13", "14", "15", "16", "17", "18", "19", "20" };
	public static final String[] guanxi = new String[] { "父子", "母子", "父女", "母女", "亲属" };
	public static final String[] zhaopianleixing = new String[] { "稽核类", "优会员店", "形象店", "其他" };
	public static final String[] youwubaobao = new String[] { "有", "无", "怀孕" };
	public static final String[] sex = new String[] { "男", "女" };
	public static final String[] tapin = new String[] { "--请选择--","营养补充剂", "米粉辅食", "其他辅食", "婴儿服装", "婴儿玩具", "奶具类", "尿不湿类", "洗浴类", "其他用品", "婴儿车类",
			"图书类", "营养保健品", "孕妇服装" };
	public static final String[] wenxuanyuanyin = new String[] { "破损增补", "元素更新", "已派发增补", "其他" };
	public static final String[] baobaojieduan = new String[] { "全阶段", "0-6个月", "6-12个月", "1-3岁", "3-7岁" };
	public static final String[] jieduan = new String[] { "1段", "2段", "3段", "4段" };
	/**
	 * The same stages as baobaojieduan with one extra leading entry, so an index here is one
	 * higher than the matching index there.
	 */
	public static final String[] huiyuanchaxun_baobaojieduan = new String[] { "无", "全阶段", "0-6个月", "6-12个月", "1-3岁", "3-7岁" };
	public static final String[] xiaoshouqudao = new String[] { "门店(PAD)", "淘宝等网络", "非会员店(无PAD)", "其他" };
	public static final String[] mendianjifen_area = new String[] { "东北营业部", "东南营业部", "华北营业部", "华中营业部", "鲁豫营业部", "其他" };
	/**
	 * Non-final and filled by the static block below, with one entry per year.
	 */
	public static String[] mendianjifen_year;
	// 从2012年到当前年份
	static {
	    Calendar cal = Calendar.getInstance();
	    int year = cal.get(Calendar.YEAR);
	    int firstyear = 2012;
	    // The length is year - firstyear + 1. If the clock reads firstyear + 2, the array holds
	    // three entries: firstyear, firstyear + 1 and firstyear + 2. It is built only once, so the
	    // list does not grow while the process runs across a year change.
	    mendianjifen_year = new String[year-firstyear + 1];
	    for (int yer = 0; yer < mendianjifen_year.length; yer++) {
	        mendianjifen_year[yer]  = String.valueOf(firstyear + yer);
	    }
	}
	/**
	 * 17 labels: twelve months, then four quarters, then the whole year.
	 */
	public static final String[] mendianjifen_order = new String[] { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月",
		"11月", "12月", "第1季度", "第2季度", "第3季度", "第4季度", "年度" };
	public static final String[] huiyuanlaiyuan = new String[] { "门店", "网络", "杂志", "电视", "其他" };
	// 功能：用静态变量 实现单例
	private static TController instance = null;
	
	// Global Variable
	public  String[] pinpailiebiao;
	public  String[] pinpailiebiaoBrands;
	public List<HuoquchanpinOutputBean> chanpinxinxi;
	public String[] chanpinxinxiNames;
	public Provinces provinces;
	public Cities cities;
	public Districts districts;

	/**
	 * These three beans are created with the instance, so they stay non-null until something
	 * replaces them.
	 */
	public UserLoginBean userLoginBean = new UserLoginBean();
	public UserBusinessBean userBusinessBean = new UserBusinessBean();
	public UserVipBean userVipBean = new UserVipBean();
	public int shopPoints;
	
	// Global SwitchAct
	public MainActivity.SwitchActHandler switchActHandler;
	/**
	 * obtainMessage(flag) puts the flag in the message's what field, and sendToTarget queues the
	 * message on the handler's thread. While no handler is set, the call does nothing.
	 */
	public void switchActivity(int flag) {
		if (switchActHandler != null) {
			switchActHandler.obtainMessage(flag).sendToTarget();
		}
	}
	
	// Global Updatehandler
	public MainActivity.Updatehandler	updatehandler;

	/* Step1: 判断当前的单例对象是否为空 */
	/* Step2: synchronized 保证多线程访问的时候 单例的情况*/
	/* Step3: 如果为空的话就必须新建实例 */
	public static synchronized TController getInstance() {

		// The method is synchronized, so callers that arrive together on first use still share one
		// object.
		if (instance == null) {

			instance = new TController();
		}
		/* 单例返回的是同一个对象 */
		return instance;
	}

	public void setSerIP(String serverIP) {
		;
	}

	public void setErSerIP(String erserverIP) {
		// Writes the static field, so the address applies to every instance and every caller.
		mServerIPQRCode = erserverIP;
	}
	
	public String getSerIP() {
		return "";
	}

	public String getErSerIP() {
		return mServerIPQRCode;
	}

	/**
	 * Public, so new TController() makes an object separate from the shared one. Session state is
	 * shared only through getInstance().
	 */
	public TController() {
		super();
	}

}
