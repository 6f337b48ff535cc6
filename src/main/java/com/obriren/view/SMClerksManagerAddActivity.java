/*
 * Collects a new clerk's name, phone, login password, sex, position and eleven permission toggles,
 * then submits them as an add request. initComponents binds the views and makes this activity the
 * single click listener. onClick sends permission-row taps to paired check/uncheck helpers, the
 * sex and position labels to choice dialogs, and the save button to clickSave. clickSave validates
 * the fields in a fixed order, maps the labels to codes and builds a rights string. addClerk adds
 * the shop credentials from tController and submits through session, and
 * onSMClerksManagerAddResponse closes the screen only on full success.
 */
package com.obriren.view;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.callback.SMClerksManagerAddCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.SMClerksManagerAddBean;
import com.obriren.input.SMClerksManagerAddRequestBean;
import com.obriren.output.SMClerksManagerAddResponseBean;

public class SMClerksManagerAddActivity extends BaseTitleFunc implements
		SMClerksManagerAddCallback, OnClickListener {
	/**
	 * Each rlPower view is the tappable row, and its matching cbPower checkbox holds the
	 * permission state that clickSave reads.
	 */
	View rlPowerAA;
	View rlPowerBA;
	View rlPowerBB;
	View rlPowerCA;
	View rlPowerDA;
	View rlPowerEA;
	View rlPowerEB;
	View rlPowerFA;
	View rlPowerFB;
	View rlPowerFC;
	View rlPowerFD;
	CheckBox cbPowerAA;
	CheckBox cbPowerBA;
	CheckBox cbPowerBB;
	CheckBox cbPowerCA;
	CheckBox cbPowerDA;
	CheckBox cbPowerEA;
	CheckBox cbPowerEB;
	CheckBox cbPowerFA;
	CheckBox cbPowerFB;
	CheckBox cbPowerFC;
	CheckBox cbPowerFD;
	EditText etNameValue;
	EditText etPwd;
	EditText etTelValue;
	TextView tvSex;
	TextView tvPosition;
	Button btnSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initComponents() {
		// Every lookup below needs its id in this layout; a missing id leaves the field null, and
		// the setOnClickListener call on it would then throw.
		setContentView(R.layout.sm_clerks_manager_detail);
		rlPowerAA = findViewById(R.id.rlPowerAA);
		rlPowerBA = findViewById(R.id.rlPowerBA);
		rlPowerBB = findViewById(R.id.rlPowerBB);
		rlPowerCA = findViewById(R.id.rlPowerCA);
		rlPowerDA = findViewById(R.id.rlPowerDA);
		rlPowerEA = findViewById(R.id.rlPowerEA);
		rlPowerEB = findViewById(R.id.rlPowerEB);
		rlPowerFA = findViewById(R.id.rlPowerFA);
		rlPowerFB = findViewById(R.id.rlPowerFB);
		rlPowerFC = findViewById(R.id.rlPowerFC);
		rlPowerFD = findViewById(R.id.rlPowerFD);
		cbPowerAA = (CheckBox) findViewById(R.id.cbPowerAA);
		cbPowerBA = (CheckBox) findViewById(R.id.cbPowerBA);
		cbPowerBB = (CheckBox) findViewById(R.id.cbPowerBB);
		cbPowerCA = (CheckBox) findViewById(R.id.cbPowerCA);
		cbPowerDA = (CheckBox) findViewById(R.id.cbPowerDA);
		cbPowerEA = (CheckBox) findViewById(R.id.cbPowerEA);
		cbPowerEB = (CheckBox) findViewById(R.id.cbPowerEB);
		cbPowerFA = (CheckBox) findViewById(R.id.cbPowerFA);
		cbPowerFB = (CheckBox) findViewById(R.id.cbPowerFB);
		cbPowerFC = (CheckBox) findViewById(R.id.cbPowerFC);
		cbPowerFD = (CheckBox) findViewById(R.id.cbPowerFD);
		// Listeners go on the rows rather than the checkboxes, so a tap anywhere on a row flips
		// its checkbox through onClick.
		rlPowerAA.setOnClickListener(this);
		rlPowerBA.setOnClickListener(this);
		rlPowerBB.setOnClickListener(this);
		rlPowerCA.setOnClickListener(this);
		rlPowerDA.setOnClickListener(this);
		rlPowerEA.setOnClickListener(this);
		rlPowerEB.setOnClickListener(this);
		rlPowerFA.setOnClickListener(this);
		rlPowerFB.setOnClickListener(this);
		rlPowerFC.setOnClickListener(this);
		rlPowerFD.setOnClickListener(this);

		etNameValue = (EditText) findViewById(R.id.etNameValue);

		etTelValue = (EditText) findViewById(R.id.etTelValue);

		etPwd = (EditText) findViewById(R.id.etPwd);

		tvSex = (TextView) findViewById(R.id.tvSex);

		tvPosition = (TextView) findViewById(R.id.tvPosition);

		btnSave = (Button) findViewById(R.id.btnSave);
		tvSex.setOnClickListener(this);
		tvPosition.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		// setData is empty, so the form starts in whatever state the layout declares.
		setData();
	}

	private void setData() {

	}

	/**
	 * Each unChecked helper hides its checkbox and clears it, and each Checked helper shows and
	 * sets it. Visibility therefore tracks state, and clickSave only reads isChecked, so a hidden
	 * box counts as off.
	 */
	private void setFDunChecked() {
		cbPowerFD.setVisibility(View.INVISIBLE);
		cbPowerFD.setChecked(false);
	}

	private void setFCunChecked() {
		cbPowerFC.setVisibility(View.INVISIBLE);
		cbPowerFC.setChecked(false);
	}

	private void setFBunChecked() {
		cbPowerFB.setVisibility(View.INVISIBLE);
		cbPowerFB.setChecked(false);
	}

	private void setFAunChecked() {
		cbPowerFA.setVisibility(View.INVISIBLE);
		cbPowerFA.setChecked(false);
	}

	private void setEBunChecked() {
		cbPowerEB.setVisibility(View.INVISIBLE);
		cbPowerEB.setChecked(false);
	}

	private void setEAunChecked() {
		cbPowerEA.setVisibility(View.INVISIBLE);
		cbPowerEA.setChecked(false);
	}

	private void setDAunChecked() {
		cbPowerDA.setVisibility(View.INVISIBLE);
		cbPowerDA.setChecked(false);
	}

	private void setCAunChecked() {
		cbPowerCA.setVisibility(View.INVISIBLE);
		cbPowerCA.setChecked(false);
	}

	private void setBBunChecked() {
		cbPowerBB.setVisibility(View.INVISIBLE);
		cbPowerBB.setChecked(false);
	}

	private void setBAunChecked() {
		cbPowerBA.setVisibility(View.INVISIBLE);
		cbPowerBA.setChecked(false);
	}

	private void setFDChecked() {
		cbPowerFD.setVisibility(View.VISIBLE);
		cbPowerFD.setChecked(true);
	}

	private void setFCChecked() {
		cbPowerFC.setVisibility(View.VISIBLE);
		cbPowerFC.setChecked(true);
	}

	private void setFBChecked() {
		cbPowerFB.setVisibility(View.VISIBLE);
		cbPowerFB.setChecked(true);
	}

	private void setFAChecked() {
		cbPowerFA.setVisibility(View.VISIBLE);
		cbPowerFA.setChecked(true);
	}

	private void setEBChecked() {
		cbPowerEB.setVisibility(View.VISIBLE);
		cbPowerEB.setChecked(true);
	}

	private void setEAChecked() {
		cbPowerEA.setVisibility(View.VISIBLE);
		cbPowerEA.setChecked(true);
	}

	private void setDAChecked() {
		cbPowerDA.setVisibility(View.VISIBLE);
		cbPowerDA.setChecked(true);
	}

	private void setCAChecked() {
		cbPowerCA.setVisibility(View.VISIBLE);
		cbPowerCA.setChecked(true);
	}

	private void setBBChecked() {
		cbPowerBB.setVisibility(View.VISIBLE);
		cbPowerBB.setChecked(true);
	}

	private void setBAChecked() {
		cbPowerBA.setVisibility(View.VISIBLE);
		cbPowerBA.setChecked(true);
	}

	private void setAAunChecked() {
		cbPowerAA.setVisibility(View.INVISIBLE);
		cbPowerAA.setChecked(false);
	}

	private void setAAChecked() {
		cbPowerAA.setVisibility(View.VISIBLE);
		cbPowerAA.setChecked(true);
	}

	@Override
	public String getSecondClassTitle() {
		return "新增";
	}

	@Override
	public void onClick(View v) {
		// Any view id not listed here falls through and does nothing.
		switch (v.getId()) {
		case R.id.tvSex:
			clickSex();
			break;
		case R.id.tvPosition:
			clickPosition();
			break;
		case R.id.rlPowerAA:
			// Every row uses the same toggle. If AA is checked, a tap hides and clears it, and the
			// next tap shows and checks it again.
			if (cbPowerAA.isChecked()) {
				setAAunChecked();
			} else {
				setAAChecked();
			}
			break;
		case R.id.rlPowerBA:
			if (cbPowerBA.isChecked()) {
				setBAunChecked();
			} else {
				setBAChecked();
			}
			break;
		case R.id.rlPowerBB:
			if (cbPowerBB.isChecked()) {
				setBBunChecked();
			} else {
				setBBChecked();
			}
			break;
		case R.id.rlPowerCA:
			if (cbPowerCA.isChecked()) {
				setCAunChecked();
			} else {
				setCAChecked();
			}
			break;
		case R.id.rlPowerDA:
			if (cbPowerDA.isChecked()) {
				setDAunChecked();
			} else {
				setDAChecked();
			}
			break;
		case R.id.rlPowerEA:
			if (cbPowerEA.isChecked()) {
				setEAunChecked();
			} else {
				setEAChecked();
			}
			break;
		case R.id.rlPowerEB:
			if (cbPowerEB.isChecked()) {
				setEBunChecked();
			} else {
				setEBChecked();
			}
			break;
		case R.id.rlPowerFA:
			if (cbPowerFA.isChecked()) {
				setFAunChecked();
			} else {
				setFAChecked();
			}
			break;
		case R.id.rlPowerFB:
			if (cbPowerFB.isChecked()) {
				setFBunChecked();
			} else {
				setFBChecked();
			}
			break;
		case R.id.rlPowerFC:
			if (cbPowerFC.isChecked()) {
				setFCunChecked();
			} else {
				setFCChecked();
			}
			break;
		case R.id.rlPowerFD:
			if (cbPowerFD.isChecked()) {
				setFDunChecked();
			} else {
				setFDChecked();
			}
			break;
		case R.id.btnSave:
			clickSave();
			break;
		}

	}

	private void clickSex() {
		// The chosen label is written into tvSex as soon as an item is tapped, and the OK button
		// only dismisses the dialog. With no preselected item (-1), closing the dialog without a
		// choice leaves the previous text, which clickSave then checks.
		Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择性别");

		final String[] types = new String[] { "男", "女" };
		builder.setSingleChoiceItems(types, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						tvSex.setText(types[which]);
					}
				});
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}

	private void clickPosition() {
		Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择职务");

		// clickSave matches these label texts exactly when mapping to type codes, so any change
		// here must be repeated there.
		final String[] types = new String[] { "导购", "店长", "门店员工", "老板" };
		builder.setSingleChoiceItems(types, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						tvPosition.setText(types[which]);
					}
				});
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}

	/**
	 * Checks run in order: name, phone, password, sex, position. The first failing field shows a
	 * toast and returns before any request is built.
	 */
	private void clickSave() {
		String name = etNameValue.getText().toString();
		if (isStrEmpty(name)) {
			toast("请输入姓名！");
			return;
		}
		String tel = etTelValue.getText().toString();
		if (isStrEmpty(tel)) {
			toast("请输入电话！");
			return;
		}
		String pwd = etPwd.getText().toString();
		if (isStrEmpty(pwd)) {
			toast("请输入登陆密码！");
			return;
		}
		String sexStr = tvSex.getText().toString();
		// sex stays 0 if the label matches neither option in the mapping below.
		int sex = 0;
		// A label that still contains the character 请 is treated as the unselected prompt, the
		// same as an empty label.
		if (isStrEmpty(sexStr) || sexStr.contains("请")) {
			toast("请选择性别！");
			return;
		}
		// type stays "" if the position label matches none of the four branches below.
		String type = "";
		String typeStr = tvPosition.getText().toString();
		if (isStrEmpty(typeStr) || typeStr.contains("请")) {
			toast("请选择职务！");
			return;
		}
		if (sexStr.equals("男")) {// 10，男，20，女
			sex = 10;
		} else if (sexStr.equals("女")) {
			sex = 20;
		}

		// Each of the four position labels maps to its own fixed code string, which is sent as
		// detail.type.
		if (typeStr.equals("导购")) {
			type = "279640000";
		} else if (typeStr.equals("店长")) {
			type = "279640001";
		} else if (typeStr.equals("门店员工")) {
			type = "279640002";
		} else if (typeStr.equals("老板")) {
			type = "279640003";
		}
		// Codes are appended in the fixed order AA to FD, each as ";" plus the code plus 1 for
		// checked or 0 for unchecked.
		StringBuffer righsSB = new StringBuffer();
		righsSB.append(cbPowerAA.isChecked() ? ";AA1" : ";AA0")
				.append(cbPowerBA.isChecked() ? ";BA1" : ";BA0")
				.append(cbPowerBB.isChecked() ? ";BB1" : ";BB0")
				.append(cbPowerCA.isChecked() ? ";CA1" : ";CA0")
				.append(cbPowerDA.isChecked() ? ";DA1" : ";DA0")
				.append(cbPowerEA.isChecked() ? ";EA1" : ";EA0")
				.append(cbPowerEB.isChecked() ? ";EB1" : ";EB0")
				.append(cbPowerFA.isChecked() ? ";FA1" : ";FA0")
				.append(cbPowerFB.isChecked() ? ";FB1" : ";FB0")
				.append(cbPowerFC.isChecked() ? ";FC1" : ";FC0")
				.append(cbPowerFD.isChecked() ? ";FD1" : ";FD0");
		// substring(1) drops the leading semicolon. For example, with only AA and FD checked the
		// result is "AA1;BA0;BB0;CA0;DA0;EA0;EB0;FA0;FB0;FC0;FD1".
		String righs = righsSB.toString().substring(1);

		addClerk(pwd, name, type, tel, righs, sex);
	}

	/**
	 * The shop id and shop password come from the logged-in user on tController. The clerk's own
	 * password goes top-level as storemanpwd, and the other fields go inside detail.
	 */
	public void addClerk(String pwd, String name, String type, String tel,
			String righs, int sex) {
		// progressID is kept in a field so the response callback can hide this same progress
		// dialog.
		progressID = showProgress("正在查询,请稍候");
		SMClerksManagerAddRequestBean args = new SMClerksManagerAddRequestBean();
		SMClerksManagerAddBean detail = new SMClerksManagerAddBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.storemanpwd = pwd;
		detail.storeman = name;
		detail.type = type;
		detail.telephone = tel;
		detail.righs = righs;
		detail.sex = sex;
		args.detail = detail;
		// Passing this as the callback routes the result to onSMClerksManagerAddResponse.
		session.requestSMClerksManagerAddConn(args, this);
	}

	@Override
	public void onSMClerksManagerAddResponse(boolean isSuccess,
			SMClerksManagerAddResponseBean responseBean) {
		// The progress dialog is hidden first, on every outcome.
		hideProgress(progressID);
		// A clerk counts as added only when the call succeeded, the body is non-null, success is 0
		// and resultcode is 0. Only that path calls finish(); every other path shows the same
		// failure toast and keeps the form filled in.
		if (isSuccess) {
			if (responseBean != null && responseBean.success == 0) {
				// When success is 0 but resultcode is not 0, the failure toast shows and the screen
				// stays open.
				if (responseBean.resultcode == 0) {
					showToast("新增成功.");
					finish();
				} else {
					showToast("新增失败!");
				}
			} else {
				showToast("新增失败!");
			}
		} else {
			showToast("新增失败!");
		}
	}
}
