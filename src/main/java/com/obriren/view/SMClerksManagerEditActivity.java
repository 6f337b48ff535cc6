/*
 * Lets a user edit a store clerk. onCreate takes the clerk bean passed under KEY_EDIT, and setData
 * copies its name, phone, sex, position and permission flags into the views that initComponents
 * looked up. Each of the eleven permission rows toggles its check box when tapped: an unchecked
 * box is hidden and a checked one is shown. clickSave validates the form, turns the labels back
 * into codes and joins the flags into a semicolon list, and editClerk sends them through the
 * session. onSMClerksManagerEditResponse then hides the progress and reports the outcome. setData
 * needs the views already found, so initComponents must have run before it.
 */
package com.obriren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obriren.Logger;
import com.obriren.R;
import com.obriren.callback.SMClerksManagerEditCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.SMClerksManagerEditBean;
import com.obriren.input.SMClerksManagerEditRequestBean;
import com.obriren.output.SMClerksManagerBean;
import com.obriren.output.SMClerksManagerEditResponseBean;

/**
 * 店员编辑界面.
 *
 */
public class SMClerksManagerEditActivity extends BaseTitleFunc implements SMClerksManagerEditCallback, View.OnClickListener {
	
	/**
	 * Extras key under which the caller passes the SMClerksManagerBean to edit.
	 */
	public static final String KEY_EDIT="edit_bean";
	
	View rlPowerAA;
	CheckBox cbPowerAA;
	
	View rlPowerBA;
	CheckBox cbPowerBA;
	
	View rlPowerBB;
	CheckBox cbPowerBB;
	
	View rlPowerCA;
	CheckBox cbPowerCA;
	
	View rlPowerDA;
	CheckBox cbPowerDA;
	
	View rlPowerEA;
	CheckBox cbPowerEA;
	
	View rlPowerEB;
	CheckBox cbPowerEB;
	
	View rlPowerFA;
	CheckBox cbPowerFA;
	
	View rlPowerFB;
	CheckBox cbPowerFB;
	
	View rlPowerFC;
	CheckBox cbPowerFC;
	
	View rlPowerFD;
	CheckBox cbPowerFD;
	
	/**
	 * Password row; initComponents hides it, and clickSave never reads etPwd, so editing leaves
	 * the password untouched.
	 */
	View rlPwd;
	
	EditText etNameValue;
	EditText etTelValue;
	EditText etPwd;
	
	TextView tvSex;//性别
	TextView tvPosition;//职位
	
	
	Button btnSave;//保存
	
	/**
	 * Clerk being edited. It starts as an empty bean and is replaced by the one from the intent;
	 * its shopmanid names the clerk when saving.
	 */
	SMClerksManagerBean bean = new SMClerksManagerBean();
	
	@Override
	public String getSecondClassTitle() {
		return "店员编辑";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.getExtras()!=null) {
			// Without an edit bean the default bean stays, setData and the log are skipped, and the
			// form keeps its layout defaults.
			if (intent.getExtras().get(KEY_EDIT)!=null) {
				bean = (SMClerksManagerBean) intent.getExtras().get(KEY_EDIT);
				setData();
				Logger.e(""+bean.toString());
			}
		}
	}

	@Override
	public void initComponents() {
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
		rlPwd = findViewById(R.id.rlPwd);
		rlPwd.setVisibility(View.GONE);
		
		
		// Taps land on the whole row, not only the check box; onClick flips the box according to
		// its current state.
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
	}

	private void setData() {
		// Prefixing an empty string turns a null field into the text "null" instead of throwing.
		etNameValue.setText(""+bean.storeman);
		etTelValue.setText(""+bean.telephone);
		/*
		导购：279640000；店长：279640001；门店员工：279640002；老板：279640003
		等于10代表男，20代表女
		*/
		if (bean.sex==10) {
			tvSex.setText("男");
			}else if (bean.sex==20) {
			tvSex.setText("女");
			}else {
				tvSex.setText("请选择性别");
			}
		//导购：279640000；店长：279640001；门店员工：279640002；老板：279640003
		if (bean.type.equals("279640000")) {
			tvPosition.setText("导购");
		}else if (bean.type.equals("279640001")) {
			tvPosition.setText("店长");
		}else if (bean.type.equals("279640002")) {
			tvPosition.setText("门店员工");
		}else if (bean.type.equals("279640003")) {
			tvPosition.setText("老板");
		}else {
			tvPosition.setText("请选择职务");
		}
		// righs is a semicolon list of two-letter codes, each ending in 1 (on) or 0 (off); for
		// example "AA1;BA0" checks AA and hides BA. A code absent from the list leaves its box as
		// the layout set it. Only the AA and BA tokens are trimmed before matching, so " BB1" with
		// a leading space matches nothing.
		String[] right=bean.righs.split(";");
		for (int i = 0; i < right.length; i++) {
			if(right[i].trim().equals("AA1"))
			{setAAChecked();}
			if(right[i].trim().equals("AA0"))
			{setAAunChecked();}
			if(right[i].trim().equals("BA1"))
			{setBAChecked();}
			if(right[i].trim().equals("BA0"))
			{setBAunChecked();}
			if(right[i].equals("BB1"))
			{setBBChecked();}
			if(right[i].equals("BB0"))
			{setBBunChecked();}
			if(right[i].equals("CA1"))
			{setCAChecked();}
			if(right[i].equals("CA0"))
			{setCAunChecked();}
			if(right[i].equals("DA1"))
			{setDAChecked();}
			if(right[i].equals("DA0"))
			{setDAunChecked();}
			if(right[i].equals("EA1"))
			{setEAChecked();}
			if(right[i].equals("EA0"))
			{setEAunChecked();}
			if(right[i].equals("EB1"))
			{setEBChecked();}
			if(right[i].equals("EB0"))
			{setEBunChecked();}
			if(right[i].equals("FA1"))
			{setFAChecked();}
			if(right[i].equals("FA0"))
			{setFAunChecked();}
			if(right[i].equals("FB1"))
			{setFBChecked();}
			if(right[i].equals("FB0"))
			{setFBunChecked();}
			if(right[i].equals("FC1"))
			{setFCChecked();}
			if(right[i].equals("FC0"))
			{setFCunChecked();}
			if(right[i].equals("FD1"))
			{setFDChecked();}
			if(right[i].equals("FD0"))
			{setFDunChecked();}
			Logger.e("i="+i+",value="+right[i]);
		}
	}
	
	/**
	 * Each unChecked helper hides its box and clears it, and each Checked helper shows and sets
	 * it, so a box's visibility follows its checked state. INVISIBLE keeps the box's space in the
	 * row.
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
	public void onClick(View v) {
		// Each power row flips its flag, so two taps return it to where it was; tvSex and
		// tvPosition open pickers, and btnSave starts validation.
		switch (v.getId()) {
		case R.id.tvSex:
			clickSex();
			break;
		case R.id.tvPosition:
			clickPosition();
			break;
		case R.id.rlPowerAA:
			if (cbPowerAA.isChecked()) {
				setAAunChecked();
			}else {
				setAAChecked();
			}
			break;
		case R.id.rlPowerBA:
			if (cbPowerBA.isChecked()) {
				setBAunChecked();
			}else {
				setBAChecked();
			}
			break;
		case R.id.rlPowerBB:
			if (cbPowerBB.isChecked()) {
				setBBunChecked();
			}else {
				setBBChecked();
			}
			break;
		case R.id.rlPowerCA:
			if (cbPowerCA.isChecked()) {
				setCAunChecked();
			}else {
				setCAChecked();
			}
			break;
		case R.id.rlPowerDA:
			if (cbPowerDA.isChecked()) {
				setDAunChecked();
			}else {
				setDAChecked();
			}
			break;
		case R.id.rlPowerEA:
			if (cbPowerEA.isChecked()) {
				setEAunChecked();
			}else {
				setEAChecked();
			}
			break;
		case R.id.rlPowerEB:
			if (cbPowerEB.isChecked()) {
				setEBunChecked();
			}else {
				setEBChecked();
			}
			break;
		case R.id.rlPowerFA:
			if (cbPowerFA.isChecked()) {
				setFAunChecked();
			}else {
				setFAChecked();
			}
			break;
		case R.id.rlPowerFB:
			if (cbPowerFB.isChecked()) {
				setFBunChecked();
			}else {
				setFBChecked();
			}
			break;
		case R.id.rlPowerFC:
			if (cbPowerFC.isChecked()) {
				setFCunChecked();
			}else {
				setFCChecked();
			}
			break;
		case R.id.rlPowerFD:
			if (cbPowerFD.isChecked()) {
				setFDunChecked();
			}else {
				setFDChecked();
			}
			break;
			
		case R.id.btnSave:
			clickSave();
			break;
		default:
			break;
		}

	}

	private void clickSex() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择性别");
		final String[] types={"男","女"};
		// The -1 preselects nothing. A tap writes the chosen label straight into tvSex, and the OK
		// button has no listener, so it only closes the dialog.
		builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tvSex.setText(types[which]);
			}
		});
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}
	private void clickPosition() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择职务");
		// These labels must equal the ones clickSave maps back to type codes; otherwise the
		// selection saves with an empty type.
		final String[] types={"导购","店长","门店员工","老板"};
		builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tvPosition.setText(types[which]);
			}
		});
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}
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

		String sexStr = tvSex.getText().toString();
		// Every placeholder label contains 请, so this rejects a sex that was never chosen.
		if (isStrEmpty(sexStr) || sexStr.contains("请")) {
			toast("请选择性别！");
			return;
		}
		// sex stays 0, and type stays empty, only when the label matches none of the mappings
		// below.
		int sex=0;
		String type = "";
		String typeStr = tvPosition.getText().toString();
		if (isStrEmpty(typeStr)||typeStr.contains("请")) {
			toast("请选择职务！");
			return;
		}
		/*
		等于10代表男，20代表女
		*/
		if (sexStr.equals("男")) {
			sex=10;
		}else if (sexStr.equals("女")) {
			sex=20;
		}
		//导购：279640000；店长：279640001；门店员工：279640002；老板：279640003
		if (typeStr.equals("导购")) {
			type = "279640000";
		}else if (typeStr.equals("店长")) {
			type = "279640001";
		}else if (typeStr.equals("门店员工")) {
			type = "279640002";
		}else if (typeStr.equals("老板")) {
			type = "279640003";
		}
		
		
		// Each flag is appended with a leading semicolon so that substring(1) can cut the first
		// one. With only AA and CA checked, the result is
		// "AA1;BA0;BB0;CA1;DA0;EA0;EB0;FA0;FB0;FC0;FD0", the format setData reads back.
		StringBuffer righsSB=new StringBuffer();
		righsSB.append(cbPowerAA.isChecked()?";AA1":";AA0");
		righsSB.append(cbPowerBA.isChecked()?";BA1":";BA0");
		righsSB.append(cbPowerBB.isChecked()?";BB1":";BB0");
		righsSB.append(cbPowerCA.isChecked()?";CA1":";CA0");
		righsSB.append(cbPowerDA.isChecked()?";DA1":";DA0");
		righsSB.append(cbPowerEA.isChecked()?";EA1":";EA0");
		righsSB.append(cbPowerEB.isChecked()?";EB1":";EB0");
		righsSB.append(cbPowerFA.isChecked()?";FA1":";FA0");
		righsSB.append(cbPowerFB.isChecked()?";FB1":";FB0");
		righsSB.append(cbPowerFC.isChecked()?";FC1":";FC0");
		righsSB.append(cbPowerFD.isChecked()?";FD1":";FD0");
		String righs = righsSB.toString().substring(1);
		
		// shopmanid comes from the bean received at start; if none was passed, the default bean's
		// value is sent.
		String manid = bean.shopmanid;
		Logger.e("manid= "+manid);
		editClerk(manid,name,type,tel,righs,sex);
		
	}
	
	public void editClerk(String manid ,String name ,String type ,String tel ,String righs,int sex) {
		// The id is kept in progressID so the response handler can hide this progress.
		progressID=showProgress("正在查询,请稍候");
		SMClerksManagerEditRequestBean args = new SMClerksManagerEditRequestBean();
		SMClerksManagerEditBean detail = new SMClerksManagerEditBean();
		
		// The logged-in user's shop id and password go in the request envelope, and the clerk's
		// fields go in detail.
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		
		detail.shopmanid=manid;
		detail.storeman=name;
		detail.type=type;
		detail.telephone=tel;
		detail.righs=righs;
		detail.sex=sex;
		
		args.detail=detail;
		
		// The session is given this screen as the callback, so the method returns at once without
		// waiting for the reply.
		session.requestSMClerksManagerEditConn(args, this);

	}

	/**
	 * The reply reaches this screen through the callback registered in editClerk.
	 */
	@Override
	public void onSMClerksManagerEditResponse(boolean isSuccessful, SMClerksManagerEditResponseBean responseBean) {
		hideProgress(progressID);
		if(isSuccessful){
			// Success needs a non-null response with success 0. If success is 0 but resultcode is
			// nonzero, no message appears at all; every other case shows the failure toast.
			if(null!=responseBean&&responseBean.success==0){
				if (responseBean.resultcode==0) {
					showToast("编辑成功.");
				}
			}else{
				showToast("编辑失败!");
			}
		}else{
			showToast("编辑失败!");
		}
	}
	
	
}
