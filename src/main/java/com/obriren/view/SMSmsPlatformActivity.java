/*
 * Gathers an SMS text, an optional note and send date, and the target member type, baby stage and
 * member levels, then submits them as a send request for the logged-in shop. The spinner listeners
 * keep membertypePosition, bbLevel and vipLevel current as the user picks. clickCommit checks the
 * text and date before tijiao builds a DuanxinInputBean and calls session.sendMsg, whose reply
 * arrives in onDuanxinCallback.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.callback.DuanxinCallback;
import com.obriren.customui.MultiChoiceSpinner;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.DuanxinInputBean;
import com.obriren.output.DuanxinOutputBean;
import com.obriren.util.DatePickerHelper;
import com.obriren.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SMSmsPlatformActivity extends BaseTitleFunc implements DuanxinCallback, View.OnClickListener {

	EditText etContent, etNote;
	Button btnSendTime, btnSend;
	DatePickerHelper helper;
	Spinner spinnerMemberType, spinnerBabyStage;
	MultiChoiceSpinner multiChoiceSpinnerMemberLevel;
	/**
	 * Stays 10 until a selection arrives; the listener maps position p to (p + 1) * 10, e.g.
	 * position 2 becomes 30.
	 */
	int membertypePosition = 10;
	int bbLevel = 10;
	/**
	 * "0" means no level was picked; otherwise it holds comma-separated 1-based indexes.
	 */
	String vipLevel = "0";

	@Override
	public String getSecondClassTitle() {
		return "短信平台";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_sms_platform);

		etContent = (EditText) findViewById(R.id.etContent);
		btnSendTime = (Button) findViewById(R.id.btnSendTime);
		spinnerMemberType = (Spinner) findViewById(R.id.spinnerMemberType);
		spinnerBabyStage = (Spinner) findViewById(R.id.spinnerBabyStage);
		multiChoiceSpinnerMemberLevel = (MultiChoiceSpinner) findViewById(R.id.spinnerMultiVipLevelVQ);
		etNote = (EditText) findViewById(R.id.etNote);
		btnSend = (Button) findViewById(R.id.btnSend);
		btnSend.setOnClickListener(this);

		setData();
	}

	private void setData() {
		initDataPicker();
		initSpinnerMemberType();
		initSpinnerBabyStage();
		initMultiChoiceSpinnerMemberLevel();

	}

	private void initDataPicker() {
		// The helper is tied to btnSendTime, and clickCommit later reads the chosen date from it.
		helper = new DatePickerHelper(mContext, btnSendTime);
	}

	private void initSpinnerMemberType() {
		spinnerMemberType.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.membertype));
		spinnerMemberType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				membertypePosition = (position + 1) * 10;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	private void initSpinnerBabyStage() {
		spinnerBabyStage.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.baobaojieduan));
		spinnerBabyStage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				bbLevel = (position + 1) * 10;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
	}

	private void initMultiChoiceSpinnerMemberLevel() {
		multiChoiceSpinnerMemberLevel.setText("请选择");
		multiChoiceSpinnerMemberLevel
				.setOnSelectFinishListener(new MultiChoiceSpinner.OnSelectFinishListener() {
					@Override
					public void onSelectFinish(CharSequence[] values,
							int[] indexs) {
						// Turns 0-based picks into a 1-based list, e.g. indexs {0, 2, 3} becomes
						// "1,3,4".
						if (indexs.length != 0) {
							StringBuffer sb = new StringBuffer();
							for (int i = 0; i < indexs.length; i++) {
								if (i == indexs.length - 1) {
									sb.append(indexs[i] + 1);
								} else {
									sb.append(indexs[i] + 1).append(",");
								}
							}
							vipLevel = sb.toString();
						} else {
							vipLevel = "0";
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSend:
			clickCommit();
			break;
		}

	}

	/**
	 * An empty message is rejected first. A parsed send date earlier than today is rejected next.
	 * Otherwise the request is sent, including when no date was picked.
	 */
	private void clickCommit() {

		String msg = etContent.getText().toString();
		String beizhu = etNote.getText().toString();
		String dateStr = helper.getDateString();
		Date _date = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		Date cDate = null;
		
		if(dateStr != null && dateStr.length()>0){
			try {
				_date = SMSmsPlatformActivity.parseDate(dateStr, "yyyy-MM-dd");
				// Today is formatted and parsed back so its time of day is dropped; the check then
				// compares calendar days, so today's date passes and yesterday's fails.
				cDate = SMSmsPlatformActivity.parseDate(sdf.format(new Date()), "yyyy-MM-dd");
			} catch (ParseException e) {
				
			}
		}

		if (isStrEmpty(msg)) {
			showSingleMessageDialog("注意", "短信内容不能为空！");
		}else if(_date != null && _date.getTime()<cDate.getTime()){
			showToast("期望发送时间不能小于当前系统时间！");
		} else {
			tijiao(msg, beizhu, bbLevel, vipLevel, dateStr, membertypePosition);
		}
	}
	
	/**
	 * Parses text with pattern in the default locale, and throws ParseException when the start of
	 * text does not match.
	 */
	public static Date parseDate(String text, String pattern) 
		    throws ParseException { 
		    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, 
		          Locale.getDefault()); 
		    return dateFormat.parse(text); 
		}

	public void tijiao( String msg, String beizhu, int bblevel, String viplevel ,String sendTime, int membertypePosition) {
		progressID = showProgress("正在发送短信,请稍候");
		DuanxinInputBean dib = new DuanxinInputBean();
		dib.babyState = bblevel;
		dib.content = msg;
		dib.memberLevel = viplevel;
		dib.password = tController.userLoginBean.shoppwd;
		// The sendTime argument replaces this timestamp a few lines later, so the request carries
		// the picked date string.
		dib.sendTime = TimeUtil.getYyyyMMddhhmmss();
		dib.shopId = tController.userLoginBean.shopId;
		dib.comment = beizhu;
		dib.sendTime = sendTime;
		dib.memberType = membertypePosition;
		session.sendMsg(dib, this);

	}

	@Override
	public void onDuanxinCallback(boolean success, DuanxinOutputBean dob) {
		hideProgress(progressID);
		if (success) {
			if (dob.resultCode == 0 && dob.success==0) {
				showToast("短信需求已发送成功，审核通过后将发送至相关会员");
			} else {
				showToast("发送失败");
			}
		} else {
			showToast("发送失败");
		}
	}

}
