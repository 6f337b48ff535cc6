/*
 * Runs a member registration form. It fills the choice spinners, turns each spinner position into
 * a numeric code or string held in a field, and sends everything when the register button is
 * tapped. The province, city and district spinners are filled by a chain: loadProvince, then
 * loadChengshi, then loadQuxiani, then initAdapter. Each loader is an AsyncTask that filters
 * shared lists from tController into the provinceList, cityList and districtList fields and the
 * matching current* fields. The isLoading flag makes the address listeners ignore selections until
 * 500 ms after the adapters are rebuilt. clickRegister checks the input, zhuce builds the request
 * for session, and onHuiyuanzhuceCallback turns the result code into a toast.
 */
package com.obriren.view;

import android.os.AsyncTask;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.Cities;
import com.obriren.Districts;
import com.obriren.Provinces;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.callback.HuiyuanzhuceCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanzhuceInputBean;
import com.obriren.input.TextViewAttrsInfo;
import com.obriren.output.ResultBean;
import com.obriren.util.CustomOnItemSelectedListener;
import com.obriren.util.DatePickerHelper;
import com.obriren.util.RegUtil;
import com.obriren.util.TagUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 会员注册
 *
 */
public class VIPRegisterActivity extends BaseTitleFunc	implements HuiyuanzhuceCallback ,View.OnClickListener{
	/**
	 * Log tag passed to log() in initAdapter and loadQuxiani.
	 */
	static final String Tag=TagUtil.getTag(VIPRegisterActivity.class);
    //Spinner
    Spinner spinnerHaveBaby;
    Spinner spinnerSex;
    Spinner spinnerCountry;
    Spinner spinnerCity;
    Spinner spinnerArea;
    Spinner spinnerBabyRelationship;
    Spinner spinnerMilkBrand;
    Spinner spinnerVipType;
    Spinner spinnerVipFrom;
    
    Button btnBabyBirthday;
    Button btnVipRegister;
    
    //EditText
    EditText etVipName;
    EditText etPhoneNumber;
    EditText etBabyName;
    EditText etAddress;
    EditText etEmail;
    EditText etInventVipNumber;
    
    //CheckBox
    CheckBox cbEmailService;
    CheckBox cbSendService;
    CheckBox cbSmsTake;
    CheckBox cbPhoneService;
    
    /**
     * provinceIndex, cityIndex and districtIndex survive adapter rebuilds. initAdapter reapplies
     * each one only when the new name array is longer than the stored index.
     */
    int provinceIndex;//省的选中Position
    int cityIndex;//市的选中Position
    int districtIndex;//区县的选中Position
    
    //是否正在加载地址
    boolean isLoading;
    /**
     * Bound to btnBabyBirthday. clickRegister reads the chosen date through getDateString whether
     * or not the button is visible.
     */
    DatePickerHelper helper;
	@Override
	public String getSecondClassTitle() {
		return "会员注册";
	}

    @Override
    public void initComponents() {
        // The layout must be set before any findViewById call below, or the lookups find nothing.
        setContentView(R.layout.vip_register);
        
        //查找控件
        spinnerHaveBaby=(Spinner)findViewById(R.id.spinnerHaveBaby);
        spinnerCountry=(Spinner)findViewById(R.id.spinnerCountry);
        spinnerCity=(Spinner)findViewById(R.id.spinnerCity);
        spinnerArea=(Spinner)findViewById(R.id.spinnerArea);
        spinnerBabyRelationship=(Spinner)findViewById(R.id.spinnerBabyRelationship);
        spinnerVipFrom=(Spinner)findViewById(R.id.spinnerVipFrom);
        
        
        // These label TextViews are fields declared further down. initMustFill needs them assigned
        // before it runs.
        tvVIPName=(TextView)findViewById(R.id.tvVIPName);
        tvVIPPhone=(TextView)findViewById(R.id.tvVIPPhone);
        tvVIPType=(TextView)findViewById(R.id.tvVIPType);
        tvVIPHaveBaby=(TextView)findViewById(R.id.tvVIPHaveBaby);
        tvBabyBirthday=(TextView)findViewById(R.id.tvBabyBirthday);
        
        spinnerVipType=(Spinner)findViewById(R.id.spinnerVipType);
        
        etVipName=(EditText)findViewById(R.id.etVipName);
        etPhoneNumber=(EditText)findViewById(R.id.etPhoneNumber);
        etBabyName=(EditText)findViewById(R.id.etBabyName);
        
        btnBabyBirthday=(Button)findViewById(R.id.btnBabyBirthday);
        helper=new DatePickerHelper(mContext, btnBabyBirthday);
        
        spinnerMilkBrand=(Spinner)findViewById(R.id.spinnerMilkBrand);
        etAddress=(EditText)findViewById(R.id.etAddress);
        etEmail=(EditText)findViewById(R.id.etEmail);
        etInventVipNumber=(EditText)findViewById(R.id.etInventVipNumber);
        
        cbEmailService=(CheckBox)findViewById(R.id.cbEmailService);
        cbSmsTake=(CheckBox)findViewById(R.id.cbSmsTake);
        cbSendService=(CheckBox)findViewById(R.id.cbSendService);
        cbPhoneService=(CheckBox)findViewById(R.id.cbPhoneService);
        
        spinnerSex=(Spinner)findViewById(R.id.spinnerSex);
        
        btnVipRegister=(Button)findViewById(R.id.btnVipRegister);
        
        //初始化界面
        initMustFill();
        // initMustFill runs first because it uses the labels found above. loadProvince only starts
        // the asynchronous address chain, so the address spinners are filled after this method
        // returns.
        initSex();
        initVipType();
        initHaveBaby();
    	loadProvince();
        initBabyRelationship();
        initMilkBrand();
        initVipFrom();
        // The click goes to onClick, which only reacts to this button's id.
        btnVipRegister.setOnClickListener(this);
    }

	TextView tvVIPName;
	TextView tvVIPPhone;
	TextView tvVIPType;
	TextView tvVIPHaveBaby;
	TextView tvBabyBirthday;
	/**
	 * Builds each required-field label from its own text plus one shared red "(必填)" suffix. The
	 * suffix's attributes are created once and reused for all five labels.
	 */
	private void initMustFill(){
		TextViewAttrsInfo tvaiMustFill = new TextViewAttrsInfo("(必填)",R.color.new_red3,false,-5);
		SpannableString ssName=Utils.getText(tvVIPName,new TextViewAttrsInfo("会员姓名",0,false,0),tvaiMustFill);
		SpannableString ssPhone=Utils.getText(tvVIPPhone,new TextViewAttrsInfo("手机号",0,false,0),tvaiMustFill);
		SpannableString ssType=Utils.getText(tvVIPType,new TextViewAttrsInfo("会员类型",0,false,0),tvaiMustFill);
		SpannableString ssHaveBaby=Utils.getText(tvVIPHaveBaby,new TextViewAttrsInfo("有无宝宝",0,false,0),tvaiMustFill);
		SpannableString ssBabyBirthday=Utils.getText(tvBabyBirthday,new TextViewAttrsInfo("生日/预产期",0,false,0),tvaiMustFill);
		tvVIPName.setText(ssName);
		tvVIPPhone.setText(ssPhone);
		tvVIPType.setText(ssType);
		tvVIPHaveBaby.setText(ssHaveBaby);
		tvBabyBirthday.setText(ssBabyBirthday);
	}
	
    int memberTypeValue;
	private void initVipType() {
		spinnerVipType.setAdapter(new   CustomSpinnerAdapter(mContext,TController.membertype));
		spinnerVipType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Converts the position to the member type code by multiplying by ten. Position 0
				// gives 10 and position 2 gives 30. Until the listener first fires the field stays
				// at its default of 0.
				memberTypeValue=(position+1)*10;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		
	}
	
	int youwubaobaoValue;
    private void initHaveBaby() {
    	//有无宝宝(1:有待生产 2:有娃 3:没宝宝)
    	spinnerHaveBaby.setAdapter(new   CustomSpinnerAdapter(mContext,TController.youwubaobao));
    	// The default of 1 matches position 0, so a value exists before any selection event.
    	youwubaobaoValue=1;
    	spinnerHaveBaby.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0, 1 or 2 becomes code 1, 2 or 3, following the meanings in the comment
				// above.
				youwubaobaoValue=position+1;
				// Only position 1 hides the birthday button. INVISIBLE keeps the button's space in
				// the layout, so the form does not shift.
				switch (position) {
				case 0:
					//有待产
					btnBabyBirthday.setVisibility(View.VISIBLE);
					break;
				case 1:
					//有宝宝
					btnBabyBirthday.setVisibility(View.INVISIBLE);
					break;
				case 2:
					//没宝宝
					btnBabyBirthday.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
    		
    	});
	}

    
	int sex = 0;//0 女 1 男
	String naifenpinpaiStr;
	int guanxiValue;//会员与宝宝的关系
	//性别选择器数据
	private void initSex(){
    	//性别选择器
    	spinnerSex.setAdapter(new   CustomSpinnerAdapter(mContext,TController.sex));
    	// Matches position 0 of the sex spinner. zhuce later sends this value as babySex.
    	sex=0;//默认为女性
    	spinnerSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					//女
					sex=0;
					break;
				case 1:
					//男
					sex=1;
					break;
				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
    		
    	});
    }



    private void initBabyRelationship() {
		spinnerBabyRelationship.setAdapter(new   CustomSpinnerAdapter(mContext,TController.guanxi));
		// The spinner position plus one becomes the relationship code, so position 0 gives the
		// default 1.
		guanxiValue=1;//默认为妈妈
		spinnerBabyRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				guanxiValue=position+1;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		
	}
    
    private void initMilkBrand(){
    	// This list comes from the tController instance, while the other spinners read static
    	// TController arrays.
    	spinnerMilkBrand.setAdapter(new   CustomSpinnerAdapter(mContext,tController.pinpailiebiao));
    	if(tController.pinpailiebiao.length>0){
    		naifenpinpaiStr=tController.pinpailiebiao[0];
    	}
    	spinnerMilkBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the brand name itself rather than a code, indexed by the spinner
				// position.
				naifenpinpaiStr=tController.pinpailiebiao[position];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
    	// Sets the first brand again as the default after the listener is attached.
    	if(tController.pinpailiebiao!=null&&tController.pinpailiebiao.length>0){
    		naifenpinpaiStr=tController.pinpailiebiao[0];
    	}
    }
    
    int huiyuanlaiyuanValue;
    private void initVipFrom() {
    	//会员来源（3:到店 2:活动 10:线上 11:老带新 9:未知）
		spinnerVipFrom.setAdapter(new   CustomSpinnerAdapter(mContext,TController.huiyuanlaiyuan));
		// Code 2 corresponds to position 1 in the switch below.
		huiyuanlaiyuanValue=2;//默认为 2 活动
		spinnerVipFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				//会员来源（3:到店 2:活动 10:线上 11:老带新 9:未知）
				switch (position) {
				// Position maps to a source code that is not in order. For example, position 3
				// gives 11 and position 4 gives 9.
				case 0:
					//到店
					huiyuanlaiyuanValue=3;
					break;
				case 1:
					//活动
					huiyuanlaiyuanValue=2;
					break;
				case 2:
					//线上
					huiyuanlaiyuanValue=10;
					break;
				case 3:
					//老带新
					huiyuanlaiyuanValue=11;
					break;
				case 4:
					//未知
					huiyuanlaiyuanValue=9;
					break;
				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
	}
    
    
    
    
    
    
    
    
    /*最核心的地址部分*/
    //省/市/区信息
 	List<Provinces.Province> provinceList;
 	/**
 	 * The current* fields are what clickRegister reads. The doInBackground methods write them off
 	 * the UI thread.
 	 */
 	Provinces.Province currentProvince;
 	List<Cities.City> cityList;
 	Cities.City currentCity;
 	List<Districts.District> districtList;
 	Districts.District currentDistrict;
//  	省开始加载
 	private void loadProvince(){
 		// onPreExecute sets isLoading and detaches the province listener, so filling the spinner
 		// later does not start a reload. doInBackground takes the whole province list and its
 		// first entry. onPostExecute continues with that entry's code.
 		new AsyncTask<Void, Void, Void>(){
             
             @Override
             protected void onPreExecute() {
     			isLoading = true;
     			Log.v("yf", "true409");
     			spinnerCountry.setOnItemSelectedListener(null);
             }
     
             @Override
             protected Void doInBackground(Void... params) {
             	provinceList=tController.provinces.province;
             	currentProvince=tController.provinces.province.get(0);
                 return null;
             }
             
             @Override
             protected void onPostExecute(Void result) {
             	loadChengshi(currentProvince.code);
             }
         }.execute();
 	}
 	
	
//	市开始加载
		private void loadChengshi(final String provinceCode){
			// Keeps every city whose code starts with the first two characters of the province
			// code. For example, a province code starting "12" keeps each city code starting "12".
			// provinceCode must have at least two characters, or substring throws.
			new AsyncTask<Void, Void, Void>(){
	             
	             @Override
	             protected void onPreExecute() {
	     			isLoading = true;
	     			Log.v("yf", "true430");
	     			spinnerCity.setOnItemSelectedListener(null);
	             }
	     
	             @Override
	             protected Void doInBackground(Void... params) {
	            	 cityList = new ArrayList<Cities.City>();
	             	String cityPre = provinceCode.substring(0, 2);
	             	List<Cities.City> totalCities = tController.cities.city ;
	             	for(int i=0;i<totalCities.size();i++){
	             		if(totalCities.get(i).code.startsWith(cityPre)){
	             			cityList.add(totalCities.get(i));
	             		}
	             	}
	             	// currentCity is null when no city matches. clickRegister then sends an empty
	             	// city.
	             	if(cityList.size()==0){
	             		currentCity = null;
	             	}else{
	             		currentCity = cityList.get(0);
	             	}
	                 return null;
	             }
	             
	             @Override
	             protected void onPostExecute(Void result) {
	            	 // With no cities, the district step is skipped. initAdapter then shows
	            	 // whatever districtList and currentDistrict hold from the previous load.
	            	 if(cityList!=null&&cityList.size()!=0){
	            		 loadQuxiani(cityList.get(0).code);
	            	 }else{
	            		 initAdapter();
	            	 }
	             }
	         }.execute();
		}
    //初始化数据
 	private void initAdapter(){
 		// This is called from onPostExecute, which already runs on the UI thread, so runOnUiThread
 		// runs the Runnable at once.
 		runOnUiThread(new Runnable(){
 			public void run(){
 	     		log(Tag,"省:"+provinceList);
 	     		log(Tag,"市:"+cityList);
 	     		log(Tag,"县:"+districtList);
 	     		// The province spinner is filled only once loadProvince has chosen a province.
 	     		// Otherwise it is cleared and its listener removed.
 	     		if(currentProvince!=null){
 	     			String[] data = new String[provinceList.size()];
 	     			for(int i=0;i<data.length;i++){
 	     				data[i] = provinceList.get(i).name;
 	     			}
 	     			spinnerCountry.setAdapter(new CustomSpinnerAdapter(mContext, data));
 	     			if(data!=null&&data.length>provinceIndex)
 	     				spinnerCountry.setSelection(provinceIndex,true);
 	     			spinnerCountry.setOnItemSelectedListener(new CustomOnItemSelectedListener(){
 						public void onItemSelected(int position) {
 							// A real user change sets isLoading again before reloading. That keeps
 							// the city and district spinners from reacting while the chain
 							// rebuilds them.
 							if(!isLoading){
 								isLoading = true;
 				     			Log.v("yf", "true335");
 								provinceIndex = position;
 								// The province is taken from tController's list by position, which
 								// matches provinceList because loadProvince copied that same list.
 								currentProvince = tController.provinces.province.get(position);
 								loadChengshi(tController.provinces.province.get(position).code);
 							}
 						}
 	     			});
 	     		}else{
 	     			spinnerCountry.setAdapter(null);
 	     			spinnerCountry.setOnItemSelectedListener(null);
 	     		}
 	     		
 	     		
 	     		if(cityList!=null&&cityList.size()!=0){
 	     			String[] data = new String[cityList.size()];
 	     			for(int i=0;i<data.length;i++){
 	     				data[i] = cityList.get(i).name;
 	     			}
 	     			spinnerCity.setAdapter(new CustomSpinnerAdapter(mContext, data));
 	     			if(data!=null&&data.length>cityIndex)
 	     				spinnerCity.setSelection(cityIndex,true);
 	     			spinnerCity.setOnItemSelectedListener(new CustomOnItemSelectedListener(){
 	 					
 	 					public void onItemSelected(int position) {
 	 						if(!isLoading){
 	 							isLoading = true;
 	 			     			Log.v("yf", "true362");
 	 						
 	 							// Only cityIndex changes here. districtIndex keeps its old value
 	 							// and is reapplied if the new district list is long enough.
 	 							cityIndex = position;
 	 							currentCity = cityList.get(position);
 	 							loadQuxiani(currentCity.code);
 	 						}
 	 					}
 	     			});
 	     		}else{
 	     			spinnerCity.setAdapter(null);
 	     			spinnerCity.setOnItemSelectedListener(null);
 	     		}
 	     		
 	     		
 	     		if(districtList!=null&&districtList.size()!=0){
 	     			String[] data = new String[districtList.size()];
 	     			for(int i=0;i<data.length;i++){
 	     				data[i] = districtList.get(i).name;
 	     			}
 	     			spinnerArea.setAdapter(new CustomSpinnerAdapter(mContext, data));
 	     			if(data!=null&&data.length>districtIndex){
 	     				spinnerArea.setSelection(districtIndex,true);
 	     			}
 	     			spinnerArea.setOnItemSelectedListener(new CustomOnItemSelectedListener(){
 						public void onItemSelected(int position) {
 							// Picking a district starts no further load, so this listener only
 							// records the choice and leaves isLoading untouched.
 							if(!isLoading){
 				     			Log.v("yf", "true387");
 								districtIndex = position;
 								currentDistrict = districtList.get(position);
 							}
 						}
 	     			});
 	     		}else{
 	     			spinnerArea.setAdapter(null);
 	     			spinnerArea.setOnItemSelectedListener(null);
 	     		}
 	     		
 	     		// isLoading is cleared 500 ms after the adapters are set. This lets the pending
 	     		// selection callbacks from setAdapter and setSelection arrive while the flag still
 	     		// blocks them.
 	     		spinnerArea.postDelayed(new Runnable(){

 					@Override
 					public void run() {
 						isLoading = false;
 						Log.v("yf", "false397");
 					}
 	             }, 500);
 	     	}
 		});
     }
    
    //通过城市编码获得相应的区县列表数据
 	private void loadQuxiani(final String cityCode){
 		// Unlike the other loaders, onPreExecute does not set isLoading. Both callers have already
 		// set it before this runs.
 		new AsyncTask<Void, Void, Void>(){
 			@Override
             protected void onPreExecute() {
 				spinnerArea.setOnItemSelectedListener(null);
             }
     
             @Override
             protected Void doInBackground(Void... params) {
            	 districtList = new ArrayList<Districts.District>();
	            	// Districts are matched on the first four characters of the city code, so
	            	// cityCode must have at least four characters.
	            	String cityPre = cityCode.substring(0,4);
	            	List<Districts.District> totalDistrict = tController.districts.district ;
	        		for(int i=0;i<totalDistrict.size();i++){
	        			if(totalDistrict.get(i).code.startsWith(cityPre)){
	        				districtList.add(totalDistrict.get(i));
	        			}
	        		}
	        		// This logs from the background thread, before currentDistrict is chosen.
	        		log(Tag,"区县:"+districtList);
	             	if(districtList.size()==0){
	             		currentDistrict = null;
	             	}else{
	             		currentDistrict = districtList.get(0);
	             	}
	             return null;
	            }
	            
	            @Override
	        protected void onPostExecute(Void result) {
	            //更新UI
	            	 initAdapter();
	             }
	         }.execute();
 	}
    
    @Override
    public void onClick(View v) {
            switch(v.getId()) {
            case R.id.btnVipRegister:
            		clickRegister();
                    break;
            }
    }
    
    private void clickRegister(){
    	//所有数据
        String mamaxingmingStr=etVipName.getText().toString();
        String shoujihaomaStr=etPhoneNumber.getText().toString();
        String baobaoxingmingStr=etBabyName.getText().toString();
        //宝宝生日
		String baobaoshengriStr=helper.getDateString();
        String dizhiStr=etAddress.getText().toString();
        String youjianStr=etEmail.getText().toString();
        String tuijianrenStr=etInventVipNumber.getText().toString();
        
		// Name and phone are the only fields checked for emptiness. The other labels marked as
		// required are sent even if empty.
		if(isStrEmpty(mamaxingmingStr)||isStrEmpty(shoujihaomaStr)){
			showToast("请填写会员姓名和手机号码");
			return;
		}
		// An empty or badly formed number stops registration before any request or progress
		// dialog.
		if(!RegUtil.isMobile(shoujihaomaStr)){
			showToast("手机号码不符合规则");
			return;
		}
		//是否需要邮件服务0需要1不需要  4个
        int needYoujian=cbEmailService.isChecked()?0:1;
        int needDuanxin=cbSmsTake.isChecked()?0:1;
        int needYouji=cbSendService.isChecked()?0:1;
        int needDianhua=cbPhoneService.isChecked()?0:1;
        //判断是否选择了省市区
		String mCity="";
        // A city or district named "城市" or "区县" counts as not chosen and is sent as an empty
        // string. The province itself is never sent.
        if(currentCity!=null&&!"城市".equals(currentCity.name)){
        	mCity=currentCity.name;
        }

		String mDistrict="";
		if(currentDistrict!=null&&!"区县".equals(currentDistrict.name)){
			mDistrict=currentDistrict.name;
		}
        
        zhuce(mamaxingmingStr,shoujihaomaStr,baobaoxingmingStr,
        		baobaoshengriStr,naifenpinpaiStr,dizhiStr,
        		youjianStr,tuijianrenStr,sex,needYoujian,needDuanxin,needYouji,
        		needDianhua,mCity,mDistrict
        		,youwubaobaoValue,guanxiValue,huiyuanlaiyuanValue,memberTypeValue);		
    }
    
    
    /**会员注册*/
    public void zhuce(String mamaxingmingStr,String shoujihaomaStr,String baobaoxingmingStr,
    		String baobaoshengriStr,String naifenpinpaiStr,String dizhiStr,
    		String youjianStr,String tuijianrenStr,int sex,int needYoujian,int needDuanxin,int needYouji, 
    		int needDianhua,String chengshi,String quxian,
    		int youwubaobao,int guanxi,int huiyuanlaiyuanValue,int memberTypeValue){
            // progressID is kept in a field so onHuiyuanzhuceCallback can close this dialog.
            progressID = showProgress("正在注册,请稍候");
            HuiyuanzhuceInputBean hib = new HuiyuanzhuceInputBean();
            // The shop credentials come from the logged-in user's bean, so a login must have
            // filled tController.userLoginBean first.
            hib.shopname = tController.userLoginBean.shopId;
            hib.shoppwd = tController.userLoginBean.shoppwd;
            // Memberinfo is an inner class and needs an outer instance. A separate
            // HuiyuanzhuceInputBean is created only to build it, and the result is then attached
            // to hib.
            HuiyuanzhuceInputBean.Memberinfo memberinfo = new HuiyuanzhuceInputBean().new Memberinfo();
            memberinfo.motherName=mamaxingmingStr;
            memberinfo.mobile=shoujihaomaStr;
            memberinfo.babyName=baobaoxingmingStr;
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
            memberinfo.source=huiyuanlaiyuanValue;
            memberinfo.city=chengshi;
            memberinfo.county=quxian;
            memberinfo.ownbaby=youwubaobao;
            memberinfo.relation=guanxi;
            memberinfo.memberType=memberTypeValue;
            hib.memberinfo=memberinfo;
            // Passing this as the callback sends the outcome to onHuiyuanzhuceCallback.
            session.huiyuanzhuce(hib,this);
    }
	@Override
	public void onHuiyuanzhuceCallback(boolean success, ResultBean rb) {
		// The progress dialog is closed first, so it disappears in every outcome.
		this.hideProgress(progressID);
	    if(success) {
	            // Result code 0 means registered. Code 2 means the phone already exists, code 3
	            // means the recommender does not exist, and 1 or any other code gives a general
	            // failure.
	            if(rb.resultCode==0) {
	                   showToast("注册成功");
	                   // The Timer waits 500 ms, so the success toast shows before the activity is
	                   // finished. finish is called from the Timer's own thread.
	                   Timer t=new Timer();
	                   t.schedule(new TimerTask(){
	                		 public void run() {
	                             finish();
	                     }
	                   }, 500);
	            }else if(rb.resultCode==1){
	            	showToast("注册失败");
	            }else if(rb.resultCode==2){
	            	showToast("手机号已存在,注册失败");
	            }else if(rb.resultCode==3){
	            	showToast("推荐人不存在,注册失败");
	            }else{
	            	showToast("注册失败");
	            }
	    } else {
	            // success false is reported separately from server result codes and asks the user
	            // to try again.
	            showToast("注册失败,请重试");
	    }
	}
}
