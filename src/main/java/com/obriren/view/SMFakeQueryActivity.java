/*
 * Looks up anti-counterfeit trace data for a code that is typed in or scanned. The scan button
 * starts a scanner whose result arrives in onActivityResult; it is cut to its trailing digits,
 * shown in the field and queried at once. The OK button queries the field text instead. checkKind
 * picks the SOAP command, JIFENMA sending the code as eptCode and ERWEIMA as code.
 * onAntiFakeCallback then fills the product fields and route list from the reply.
 */
package com.obriren.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.adapter.FangchuanchaxunAdapter;
import com.obriren.callback.AntiFakeCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.output.AntiFakeOutputBean;
import com.obriren.soap.SoapCmd;

/**
 * 防伪查询界面.
 *
 */
public class SMFakeQueryActivity extends BaseTitleFunc implements AntiFakeCallback, View.OnClickListener {

	public static final int ERWEIMA = 1;
	public static final int JIFENMA = 2;

	EditText etQRCodeFakeQuery;
	Button btnScan;
	Button btnOkay;

	TextView tvProductCode;
	TextView tvProductName;
	TextView tvProductSN;
	TextView tvProductDate;
	ListView listView;

	/**
	 * Defaults to JIFENMA, so codes are sent as eptCode unless this is changed.
	 */
	public int checkKind = JIFENMA;

	@Override
	public String getSecondClassTitle() {
		return "防伪查询";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_fake_query);
		etQRCodeFakeQuery = (EditText) findViewById(R.id.etQRCodeFakeQuery);
		btnScan = (Button) findViewById(R.id.btnScan);
		btnOkay = (Button) findViewById(R.id.btnOkay);

		tvProductCode = (TextView) findViewById(R.id.tvProductCode);
		tvProductName = (TextView) findViewById(R.id.tvProductName);
		tvProductSN = (TextView) findViewById(R.id.tvProductSN);
		tvProductDate = (TextView) findViewById(R.id.tvProductDate);

		listView = (ListView) findViewById(android.R.id.list);
		btnScan.setOnClickListener(this);
		btnOkay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnScan:
			Acts.startZXingScan(SMFakeQueryActivity.this);
			break;
		case R.id.btnOkay:
			clickOkay();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only results with request code 0 are handled; any other result is ignored.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String barcode = intent.getStringExtra("SCAN_RESULT");
				// 只保留末尾的连续数字
				barcode = barcode.replaceAll(".*[^\\d](?=(\\d+))", "");
				etQRCodeFakeQuery.setText(barcode);
				switch (checkKind) {
				case ERWEIMA:
					checkErweima(barcode);
					break;
				case JIFENMA:
					checkJifenma(barcode);
					break;
				}
			} else if (resultCode == RESULT_CANCELED) {
				showToast("取消扫描");
			}
		}

	}

	/**
	 * 查询二维码.
	 *
	 */
	public void checkErweima(String code) {
		progressID = showProgress("正在查询,请稍候");
		// A single row holding the parameter name and the code; checkJifenma builds the same shape
		// with eptCode.
		String[][] params = new String[1][];
		params[0] = new String[] { "code", code };
		session.getAntiFake(params, this, SoapCmd.GetBasicTrackMsgByTrackCode);
	}

	/**
	 * 查询积分码.
	 *
	 */
	public void checkJifenma(String eptCode) {
		progressID = showProgress("正在查询,请稍候");
		String[][] params = new String[1][];
		params[0] = new String[] { "eptCode", eptCode };
		session.getAntiFake(params, this, SoapCmd.GetBasicTrackMsgByEptCode);
	}
	

	@Override
	public void onAntiFakeCallback(boolean success, AntiFakeOutputBean aob) {
		// The progress is hidden first so that it also closes when the query fails.
		hideProgress(progressID);
		if (success) {
			initPage(aob);
		} else {
			showToast("查询失败");
		}
	}

	/**
	 * 显示数据.
	 *
	 */
	public void initPage(AntiFakeOutputBean afob) {
		tvProductCode.setText(afob.MATCode);
		tvProductName.setText(afob.MATName);
		tvProductSN.setText(afob.BatchCode);
		tvProductDate.setText(afob.PackDate);

		// Each query builds a new adapter over the reply's codeRoutes, replacing the list shown
		// before.
		FangchuanchaxunAdapter adapter = new FangchuanchaxunAdapter(mContext);
		adapter.data = afob.codeRoutes;
		listView.setAdapter(adapter);
	}

	private void clickOkay() {
		String value = etQRCodeFakeQuery.getText().toString();
		if (isStrEmpty(value)) {
			// The empty-input message names the kind of code that checkKind selects.
			if (checkKind == JIFENMA) {
				showToast("请输入积分码");
			} else {
				showToast("请输入二维码");
			}
		} else {
			checkInput(checkKind, value);
		}
	}

	public void checkInput(int checkKind, String value) {
		if (checkKind == JIFENMA) {
			checkJifenma(value);
		} else {
			checkErweima(value);
		}
	}

}
