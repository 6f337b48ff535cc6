/*
 * Loads a member's profile, fills an edit form with it, and sends the edited profile back to the
 * server. onCreate requests the profile, and onMemberFileResponse fills the widgets and then
 * starts initAddress. initAddress works out the province, city and district on a background thread
 * and posts handler messages 1 to 4, which fill the three address spinners in order and then
 * attach their cascade listeners. Submitting has two steps: the first tap of btnUpdate only
 * collects a password through showDialog, and a later tap validates the form, builds the request
 * in gengxin and reports the result in onHuiyuanxinxiGenggaiCallback. The current province, city
 * and district and the filtered lists are fields shared by the background work and the UI
 * callbacks.
 */
package com.obriren.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.Cities.City;
import com.obriren.Districts.District;
import com.obriren.Provinces.Province;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.callback.HuiyuanxinxiGenggaiCallback;
import com.obriren.callback.MemberFileCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanxinxiGenggaiInputBean;
import com.obriren.input.MemberFileRequestBean;
import com.obriren.output.MemberFileResponseBean;
import com.obriren.output.ResultBean;
import com.obriren.util.CustomOnItemSelectedListener;
import com.obriren.util.DatePickerHelper;
import com.obriren.util.RegUtil;
import com.obriren.util.TagUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <b>功能描述</b> : 更改您的会员资料  <br>
 */
public class VIPInformationUpdateActivity extends BaseTitleFunc implements MemberFileCallback,
		OnClickListener, HuiyuanxinxiGenggaiCallback {

	/**
	 * spinnerCountry shows the province names from provinceData, spinnerCity shows cityData and
	 * spinnerArea shows districtData.
	 */
	Spinner spinnerHaveBaby, spinnerCountry, spinnerCity, spinnerArea, spinnerBabyRelationship,
			spinnerMilkBrand,spinnerSex;
	/**
	 * These name arrays are built off the UI thread in initAddress and read by handler cases 1 to
	 * 3 when those cases set the adapters.
	 */
	String[] provinceData;
	String[] cityData;
	String[] districtData;
	/**
	 * These lists are kept in the same order as the city and area spinners, so a spinner position
	 * indexes them directly; initAddress, filterCities and filterDistricts replace them.
	 */
	List<City> cityList;
	List<District> districtList;

	TextView tvBabyBirthday;
	EditText etVipName, etPhoneNumber, etBabyName, etAddress, etEmail, etInventVipNumber;

	CheckBox cbEmailService, cbSmsTake, cbSendService, cbPhoneService;
	/**
	 * naifenpinpaiStr holds the chosen brand text. guanxiValue and youwubaobaoValue hold the
	 * spinner position plus one, the 1-based values sent as relation and ownbaby.
	 */
	String naifenpinpaiStr;
	int guanxiValue,youwubaobaoValue;

	Button btnBabyBirthday, btnUpdate,btnPTCHistoryQuery,btnPTCNowQuery;
	DatePickerHelper helper;
	/**
	 * The value sent as babySex: 0 or 1, copied from spinnerSex positions 0 and 1.
	 */
	int sex=0;
	/**
	 * These selections supply the city and county names that clickUpdate submits.
	 */
	Province currentProvince;
	City currentCity;
	District currentDistrict;
	String Tag = TagUtil.getTag(VIPInformationUpdateActivity.class);

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * these cases run the spinner updates that initAddress's worker thread cannot run itself. For
	 * messages 1 to 3, arg1 carries the index to select.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				log(Tag, "-provinceIndex-" + msg.arg1);
				spinnerCountry.setAdapter(new CustomSpinnerAdapter(mContext,
						provinceData));
				spinnerCountry.setSelection(msg.arg1, true);
				
				break;
			case 2:
				log(Tag, "-cityIndex-" + msg.arg1);
				spinnerCity.setAdapter(new CustomSpinnerAdapter(mContext,
						cityData));
				spinnerCity.setSelection(msg.arg1, true);
				break;

			case 3:
				log(Tag, "-districtIndex-" + msg.arg1
						+ Arrays.toString(districtData));
				
				spinnerArea.setAdapter(new CustomSpinnerAdapter(mContext,
						districtData));
				
				spinnerArea.setSelection(msg.arg1, true);
				
				break;
			case 4:	
				// Message 4 arrives after 1 to 3, so these listeners are attached only once all
				// three spinners have adapters and their initial selections.
				spinnerCountry.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
					@Override
					public void onItemSelected(int position) {
						// Picking a province stores it and reloads its cities, and that reload
						// also reloads the districts of the province's first city.
						currentProvince = tController.provinces.province.get(position);
						loadChengshi(tController.provinces.province.get(position).code);						
					}
				});
				spinnerCity
				.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
					@Override
					public void onItemSelected(int position) {
						// Position p maps to cityList.get(p) because cityData was built from
						// cityList in the same order.
						currentCity = cityList.get(position);
						loadQuxiani(currentCity.code);
					}
				});
				
				spinnerArea
				.setOnItemSelectedListener(new CustomOnItemSelectedListener() {
					@Override
					public void onItemSelected(int position) {
						// Choosing a district only records it; nothing is reloaded.
						currentDistrict = districtList.get(position);
				
					}
				});
				break;
			}
		};
	};
	/**
	 * The dialog is created once in onCreate and reused by every showDialog call. mPwd stays empty
	 * until the user enters a password, and clickUpdate will not submit while it is empty.
	 */
	BeautifulAlertDialog dialog = null;
	String mPwd = "";
	@Override
	public String getSecondClassTitle() {
		return "会员信息";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dialog = new BeautifulAlertDialog(mContext);
		// The profile request starts here, and its result arrives in onMemberFileResponse.
		getHuiyuanziliao();
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_information_update);
		spinnerHaveBaby = (Spinner) findViewById(R.id.spinnerHaveBaby);

		spinnerCountry = (Spinner) findViewById(R.id.spinnerCountry);
		spinnerCity = (Spinner) findViewById(R.id.spinnerCity);
		spinnerArea = (Spinner) findViewById(R.id.spinnerArea);
		spinnerBabyRelationship = (Spinner) findViewById(R.id.spinnerBabyRelationship);

		tvBabyBirthday = (TextView) findViewById(R.id.tvBabyBirthday);
		etVipName = (EditText) findViewById(R.id.etVipName);
		//母亲姓名不能更改
		etVipName.setEnabled(false);
		etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
		etBabyName = (EditText) findViewById(R.id.etBabyName);

		btnBabyBirthday = (Button) findViewById(R.id.btnBabyBirthday);
		helper = new DatePickerHelper(mContext, btnBabyBirthday);

		spinnerMilkBrand = (Spinner) findViewById(R.id.spinnerMilkBrand);
		

		etAddress = (EditText) findViewById(R.id.etAddress);
		etEmail = (EditText) findViewById(R.id.etEmail);
		etInventVipNumber = (EditText) findViewById(R.id.etInventVipNumber);
		//推荐人不能更改
		etInventVipNumber.setEnabled(false);
		
		cbEmailService = (CheckBox) findViewById(R.id.cbEmailService);
		cbSmsTake = (CheckBox) findViewById(R.id.cbSmsTake);
		cbSendService = (CheckBox) findViewById(R.id.cbSendService);
		cbPhoneService = (CheckBox) findViewById(R.id.cbPhoneService);

		spinnerSex = (Spinner) findViewById(R.id.spinnerSex);
		
		btnUpdate = (Button) findViewById(R.id.btnUpdate);
		btnUpdate.setOnClickListener(this);
		btnPTCHistoryQuery = (Button) findViewById(R.id.btnPTCHistoryQuery);
		btnPTCNowQuery = (Button) findViewById(R.id.btnPTCNowQuery);
		
		btnPTCHistoryQuery.setOnClickListener(this);
		btnPTCNowQuery.setOnClickListener(this);
		btnPTCHistoryQuery.setSelected(true);
		btnPTCNowQuery.setSelected(false);
		//init views
		initSex();
		initBabyRelationship();
		initHaveBaby();
		initMilkBrand();
	}

	private void initSex() {
		spinnerSex.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.sex));
		// Positions other than 0 and 1 leave sex unchanged.
		sex = 0;
		spinnerSex.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					sex = 0;
					break;

				case 1:
					sex = 1;
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void initBabyRelationship() {
		spinnerBabyRelationship.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.guanxi));

		spinnerBabyRelationship
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Example: position 0 gives guanxiValue 1, and position 4 gives 5.
						guanxiValue = position + 1;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	private void initHaveBaby() {
		spinnerHaveBaby.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.youwubaobao));

		spinnerHaveBaby
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Example: position 0 gives 1. Positions 0 and 2 show the birthday button
						// and position 1 hides it. Only position 2 re-enables the button, which
						// onMemberFileResponse disables when ownbaby is 1.
						youwubaobaoValue=position+1;
						switch (position) {
						case 0:
							btnBabyBirthday.setVisibility(View.VISIBLE);
							break;
						case 1:
							btnBabyBirthday.setVisibility(View.INVISIBLE);
							break;
						case 2:
							btnBabyBirthday.setVisibility(View.VISIBLE);
							btnBabyBirthday.setEnabled(true);
							break;
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
	}

	private void initMilkBrand() {
		spinnerMilkBrand.setAdapter(new CustomSpinnerAdapter(mContext,
				tController.pinpailiebiao));

		spinnerMilkBrand
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						naifenpinpaiStr= tController.pinpailiebiao[position];
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// The first brand is the default, so naifenpinpaiStr has a value even if the listener has
		// not fired before submitting.
		if(tController.pinpailiebiao!=null&&tController.pinpailiebiao.length>0){
			naifenpinpaiStr=tController.pinpailiebiao[0];
		}
	}

	/**
	 * The request carries the shop's id and password and the logged-in VIP's mobile. The progress
	 * shown here is hidden in onMemberFileResponse on both success and failure.
	 */
	public void getHuiyuanziliao() {
		progressID = showProgress("正在获取会员信息,请稍候");
		MemberFileRequestBean args = new MemberFileRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.cellphone = tController.userVipBean.mobile;
		session.requestMemberFileConn(args, this);
	}

	/**
	 * Runs on a new thread and reaches the UI only through the handler, posting messages 1, 2, 3
	 * and then 4. currentCity becomes the first city whose name equals cityValue exactly.
	 */
	private void initAddress(String cityValue,String district) {				
		//初始化（home，province，City）
		new Thread() {
			public void run() {
				for(int i =0;i<tController.cities.city.size();i++){
					if(tController.cities.city.get(i).name.equals(cityValue)){
						currentCity = tController.cities.city.get(i);
						break;
					}
				}
				// currentCity is found by exact name in tController.cities; a name that the
				// table lacks, such as the "城市" placeholder, starts at the first city.
				if (currentCity == null) {
					currentCity = tController.cities.city.get(0);
				}
				log(VIPInformationUpdateActivity.this,"currentCity:"+currentCity.name);
				
				provinceData = new String[tController.provinces.province.size()];
				int provinceIndex = 0;				
				for(int i =0;i<tController.provinces.province.size();i++){
					provinceData[i] = tController.provinces.province.get(i).name;
					// A province matches when the first two characters of its code equal the first
					// two of the city code. For example, a city code starting "32" selects a
					// province code starting "32". The loop does not break, so the last matching
					// province wins.
					if(currentCity.code.substring(0,2).equals(tController.provinces.province.get(i).code.substring(0,2))){
						currentProvince = tController.provinces.province.get(i);
						provinceIndex = i;
					}
				}
				
				
				log(VIPInformationUpdateActivity.this,"currentProvince:"+currentProvince.name);
				handler.obtainMessage(1,provinceIndex,-1,null).sendToTarget();
				
				//初始化城市
				String provincePre = currentProvince.code.substring(0,2);
					
				int cityIndex = 0;
				cityList = new ArrayList<City>();
				for(int i =0 ;i<tController.cities.city.size();i++){
					if(tController.cities.city.get(i).code.startsWith(provincePre)){						
						cityList.add(tController.cities.city.get(i));
						if(currentCity.name.equals(tController.cities.city.get(i).name)){
							cityIndex = cityList.size()-1;
							log(Tag,"============"+cityIndex);
						}
					}
				}
				cityData = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityData[j] = cityList.get(j).name;
				}
				
				handler.obtainMessage(2,cityIndex, -1, null).sendToTarget();
				
				int districtIndex = 0;
				// Districts are matched on the first four characters of the city code, one level
				// finer than the two used for cities.
				String cityPre = currentCity.code.substring(0, 4);
				districtList = new ArrayList<District>();
				for(int i=0;i<tController.districts.district.size();i++){
					if (tController.districts.district.get(i).code.startsWith(cityPre)) {
						districtList.add(tController.districts.district.get(i));
						if (district.equals(tController.districts.district.get(i).name)) {							
							districtIndex = districtList.size()-1;
							currentDistrict=tController.districts.district.get(i);
						}
					}
				}
				// currentDistrict is set when the stored county name matches a district under this
				// city's four-character prefix; otherwise, as for the "区县" placeholder, it is the
				// first district, the one the spinner shows.
				if (currentDistrict == null) {
					currentDistrict = districtList.get(0);
				}
				log(VIPInformationUpdateActivity.this, "currentDistrict:"+currentDistrict.name);
				districtData = new String[districtList.size()];
				for (int j = 0; j < districtList.size(); j++) {
					districtData[j] = districtList.get(j).name;
				}				
				handler.obtainMessage(3, districtIndex,-1, null).sendToTarget();
			
				// Sent last so the cascade listeners are attached only after the initial adapters
				// and selections from messages 1 to 3.
				handler.obtainMessage(4).sendToTarget();
				
			}
		}.start();
	}

	/**
	 * Called from loadChengshi's background step. It replaces cityList and resets currentCity to
	 * the first match. If no city shares the prefix, cityList.get(0) throws
	 * IndexOutOfBoundsException.
	 */
	private String[] filterCities(String provinceCode) {
		List<City> mCityList = new ArrayList<City>();
		String cityPre = provinceCode.substring(0, 2);
		List<City> totalCities = tController.cities.city;
		for (int i = 0; i < totalCities.size(); i++) {
			if (totalCities.get(i).code.startsWith(cityPre)) {
				mCityList.add(totalCities.get(i));
			}
		}
		cityList = mCityList;
		currentCity = cityList.get(0);
		String[] data = new String[mCityList.size()];
		for (int j = 0; j < data.length; j++) {
			data[j] = mCityList.get(j).name;
		}
		return data;
	}

	/**
	 * Filters the cities off the UI thread. It then sets the city adapter and loads districts for
	 * the first city, the same city that filterCities stored as currentCity.
	 */
	private void loadChengshi(final String provinceCode) {		
		new AsyncTask<Void, Void, String[]>() {
			@Override
			protected void onPreExecute() {

			}

			@Override
			protected String[] doInBackground(Void... params) {

				return filterCities(provinceCode);
			}

			@Override
			protected void onPostExecute(final String[] result) {
				spinnerCity.setAdapter(new CustomSpinnerAdapter(mContext,
						result));
				loadQuxiani(cityList.get(0).code);
			}

		}.execute();
	}

	/**
	 * Same pattern as filterCities, but it keeps districts whose codes start with the city code's
	 * first four characters and does not set currentDistrict.
	 */
	private String[] filterDistricts(final String cityCode) {
		List<District> mDistrictList = new ArrayList<District>();

		String cityPre = cityCode.substring(0, 4);
		List<District> totalDistrict = tController.districts.district;
		for (int i = 0; i < totalDistrict.size(); i++) {
			if (totalDistrict.get(i).code.startsWith(cityPre)) {
				mDistrictList.add(totalDistrict.get(i));
			}
		}

		districtList = mDistrictList;
		String[] data = new String[mDistrictList.size()];
		for (int j = 0; j < data.length; j++) {
			data[j] = mDistrictList.get(j).name;
		}
		return data;

	}

	private void loadQuxiani(final String cityCode) {		
		new AsyncTask<Void, Void, String[]>() {
			@Override
			protected String[] doInBackground(Void... params) {
				return filterDistricts(cityCode);
			}

			@Override
			protected void onPostExecute(final String[] result) {				
				// Resets currentDistrict to the first entry, the one a freshly set adapter shows,
				// so the submitted county matches what is on screen.
				currentDistrict = districtList.get(0);

				spinnerArea.setAdapter(new CustomSpinnerAdapter(mContext,
						result));
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		// btnPTCNowQuery opens the password-change screen, and btnUpdate submits the form.
		switch (v.getId()) {
		case R.id.btnPTCNowQuery:
			Acts.startVIPPwdChangeActivity(mContext);
			break;
			
		case R.id.btnUpdate:
			clickUpdate();
			break;
		}
	}

	private void clickUpdate() {
		// With no password yet, this tap only opens the password dialog. The user must tap again
		// after entering one.
		if (isStrEmpty(mPwd)) {
			showDialog();
		} else {
			//会员名称  必填			
			String mamaxingmingStr=etVipName.getText().toString();
			//手机号码 必填
			String shoujihaomaStr = etPhoneNumber.getText().toString();	
			//宝宝姓名 选填
			String baobaoxingmingStr = etBabyName.getText().toString();
			//宝宝生日 选填
			String baobaoshengriStr=btnBabyBirthday.getText().toString();
			
			//详细地址 选填
			String dizhiStr=etAddress.getText().toString();
			//电子邮箱 选填
			String youjianStr=etEmail.getText().toString();
			//推荐人   选填
			String tuijianrenStr=etInventVipNumber.getText().toString();
						
			//ownbaby  1 2 3
			//relation 1 2 3 4 5
		
			//判断
			if(isStrEmpty(mamaxingmingStr)||isStrEmpty(shoujihaomaStr)){
				showToast("请填写会员姓名和手机号码");
				return;
			}else if(!RegUtil.isMobile(shoujihaomaStr)){
				showToast("手机号码不符合规则");
				return;
			}
		
			//needSMS=0表示同意接收短信
			//needPhone=0表示同意接收电话
			//needEmail=0表示同意接收邮件
			//needPost=0表示同意邮寄资料
			//1 为不愿意接收	0:愿意	
			
			int needYoujian = 1;
			int needDuanxin = 1;
			int needYouji = 1;
			int needDianhua = 1;
			if(cbEmailService.isChecked()){
				needYoujian = 0;
			}
			if(cbSmsTake.isChecked()){
				needDuanxin = 0;
			}
			if(cbSendService.isChecked()){
				needYouji = 0;
			}
			if(cbPhoneService.isChecked()){
				needDianhua = 0;
			}
		
			
			// The address sent is the names of currentCity and currentDistrict, whichever
			// initAddress or the cascade listeners last set.
			gengxin(mamaxingmingStr, shoujihaomaStr,baobaoxingmingStr,
					baobaoshengriStr, naifenpinpaiStr, dizhiStr, 
					youjianStr, tuijianrenStr, sex, needYoujian, needDuanxin, needYouji, needDianhua,
					currentCity.name, currentDistrict.name, 
					youwubaobaoValue,guanxiValue);
		}

	}

	/**
	 * Builds the update request and sends it through the session, and the reply goes to
	 * onHuiyuanxinxiGenggaiCallback. The username is the loaded profile's mobile when mHob is set,
	 * otherwise the login name. memberId and memberNick are sent only with a loaded profile.
	 */
	public void gengxin(String mamaxingmingStr, String shoujihaomaStr,String baobaoxingmingStr,
						String baobaoshengriStr,String naifenpinpaiStr,String dizhiStr,
						String youjianStr,String tuijianrenStr,int sex,int needYoujian,
						int needDuanxin,int needYouji,int needDianhua,String chengshi,String quxian,
						int youwubaobao, int guanxi) {
		progressID = showProgress("正在提交修改资料 ,请稍候");

		HuiyuanxinxiGenggaiInputBean hgib = new HuiyuanxinxiGenggaiInputBean();
		// Memberinfo is an inner class, so it is created through an instance of
		// HuiyuanxinxiGenggaiInputBean; here that is a separate new instance, not hgib.
		HuiyuanxinxiGenggaiInputBean.Memberinfo memberinfo = new HuiyuanxinxiGenggaiInputBean().new Memberinfo();
		hgib.password = mPwd;
		if (mHob != null) {
			hgib.username = mHob.mobile;
		}else{
			hgib.username = tController.userVipBean.loginname;
		}
		
		memberinfo.motherName = mamaxingmingStr;
		memberinfo.mobile = shoujihaomaStr;
		memberinfo.babyName = baobaoxingmingStr;
		memberinfo.babySex=sex;
		memberinfo.babyBirthday=baobaoshengriStr;
		memberinfo.milkBrand=naifenpinpaiStr;
		memberinfo.address=dizhiStr;
		memberinfo.email=youjianStr;
		memberinfo.recommender=tuijianrenStr;
		
		memberinfo.needEmail=needYoujian;
		memberinfo.needSMS=needDuanxin;
		memberinfo.needPhone=needDianhua;
		memberinfo.needPost=needYouji;

		memberinfo.city=chengshi;
		memberinfo.county=quxian;
		memberinfo.ownbaby = youwubaobao;
		memberinfo.relation = guanxi;
		
		if (mHob != null) {
			memberinfo.memberId = mHob.memberId;
			memberinfo.memberNick = mHob.memberNick;
		}
		
		hgib.memberinfo = memberinfo;
		session.huiyuanxinxiGenggai(hgib, this);
	}

	@Override
	public void onHuiyuanxinxiGenggaiCallback(boolean success,
			ResultBean rb) {
		// Hides the progress started in gengxin before any message is shown. Result code 0 is
		// success, codes 2 and 3 get specific messages, and code 1, any other code or a failed
		// call show the general failure.
		hideProgress(progressID);
		if (success) {
			//0：正确 2:手机号已存在 3:推荐人不存在
			if (rb.resultCode  == 0) {
				showToast("更改成功");
			} else if (rb.resultCode  == 1) {
				showToast("更改失败");
			} else if (rb.resultCode  == 2) {
				showToast("手机号已存在,更改失败");
			} else if (rb.resultCode  == 3) {
				showToast("推荐人不存在,更改失败");
			} else {
				showToast("更改失败");
			}
		} else {
			showToast("更改失败");
		}
	}

	/**
	 * Each call inflates a fresh layout into the shared dialog. An empty entry shows a toast and
	 * leaves the dialog open. A non-empty entry becomes mPwd and closes the dialog, and the next
	 * btnUpdate tap submits.
	 */
	private void showDialog() {
		View view = inflater.inflate(R.layout.member_pwd_dialog, null);
		final EditText etMemberTel = (EditText) view
				.findViewById(R.id.etMemberTel);

		final TextView tvCurrentVip = (TextView) view
				.findViewById(R.id.tvCurrentVip);
		// The current member line appears only after the profile has loaded.
		if (mHob != null) {
			tvCurrentVip.setVisibility(View.VISIBLE);
			tvCurrentVip.setText("当前会员: " + mHob.mobile);
		} else {
			tvCurrentVip.setVisibility(View.GONE);
		}

		Button btnOkay = (Button) view.findViewById(R.id.btnOkay);

		dialog.setBeautifulContentView(view);

		btnOkay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd = etMemberTel.getText().toString();
				if (isStrEmpty(pwd)) {
					toast("请输入会员密码！");
				} else {
					mPwd = pwd;
					dialog.dismiss();
				}
			}
		});

		Utils.setDialogWidth2(this,dialog);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * The last successfully loaded profile. It stays null until then, and gengxin and showDialog
	 * branch on it.
	 */
	private MemberFileResponseBean	mHob;
	@Override
	public void onMemberFileResponse(boolean success, MemberFileResponseBean hob) {
		if (success) {
			mHob = hob;			
			//对返回的会员信息赋值
			etVipName.setText(hob.motherName);
			etPhoneNumber.setText(hob.mobile);
			etBabyName.setText(hob.babyName);
			helper.setDate2(hob.babyBirthday);

			// Selects the first brand equal to the stored one. If none matches, the spinner keeps
			// its default first entry.
			if (!isStrEmpty(hob.milkBrand)) {
				for (int i = 0; i < tController.pinpailiebiao.length; i++) {
					if (tController.pinpailiebiao[i].equals(hob.milkBrand)) {
						spinnerMilkBrand.setSelection(i,true);
						break;
					}
				}
			}

			etAddress.setText(hob.address);
			etEmail.setText(hob.email);
			// A stored flag of 0 checks the box, the reverse of clickUpdate's mapping, so
			// untouched boxes are sent back with the values they were loaded with.
			cbEmailService.setChecked(hob.needEmail==0?true:false);
			cbSmsTake.setChecked(hob.needSMS==0?true:false);
			cbSendService.setChecked(hob.needPost==0?true:false);
			cbPhoneService.setChecked(hob.needPhone==0?true:false);
						
			// The sex field is set directly: 0 or 1 is kept, and any other stored value is
			// submitted as 0.
			switch (hob.babySex) {
			case 0:
				spinnerSex.setSelection(getSpinnerSelectedIndex(hob.babySex+"", new String[] { "0", "1" }));
				sex = 0;
				break;

			case 1:
				spinnerSex.setSelection(getSpinnerSelectedIndex(hob.babySex+"", new String[] { "0", "1" }));
				sex=1;
				break;
				
			default:
				spinnerSex.setSelection(getSpinnerSelectedIndex("0", new String[] { "1", "2" }));
				sex=0;
				break;
			}
				// guanxiValue and youwubaobaoValue are taken straight from the profile, so they
				// are correct even before any spinner callback fires.
				spinnerBabyRelationship.setSelection(getSpinnerSelectedIndex(hob.relation+"",
						new String[] { "1", "2", "3", "4", "5" }), true);
				guanxiValue=hob.relation;
				spinnerHaveBaby.setSelection(getSpinnerSelectedIndex(hob.ownbaby+"",
						new String[] { "1", "2", "3" }));
				youwubaobaoValue=hob.ownbaby;
				// ownbaby 1 locks both the birthday button and the have-baby spinner, 2 hides the
				// button, and 3 shows it enabled.
				switch (hob.ownbaby) {
				case 1:
					btnBabyBirthday.setVisibility(View.VISIBLE);
					btnBabyBirthday.setEnabled(false);
					spinnerHaveBaby.setEnabled(false);
					break;
				case 2:
					btnBabyBirthday.setVisibility(View.INVISIBLE);
					break;
				case 3:
					btnBabyBirthday.setVisibility(View.VISIBLE);
					btnBabyBirthday.setEnabled(true);
					break;
				}
				
				// Empty or null names are replaced with placeholder text, so initAddress always
				// has non-null strings for its equals comparisons.
				String city = hob.city;
				if(TextUtils.isEmpty(hob.city)){
					city = "城市";
				}
				String county = hob.county;
				if(TextUtils.isEmpty(hob.county)){
					county = "区县";
				}				
				initAddress(city,county);				
		} else {
			showToast("会员信息获取失败,请重试");
		}
		hideProgress(progressID);
	}

	

}
