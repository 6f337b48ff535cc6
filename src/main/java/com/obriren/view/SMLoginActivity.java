/*
 * Logs in either a store or a store clerk. A text toggle switches between the two modes, and the
 * label on that toggle is the only record of the current mode. A store login is one session.login
 * call: onLogin stores the returned user, remembers the shop ID in preferences, marks the session
 * as non-clerk and opens the main screen. A clerk login runs in two steps:
 * requestLoginStoreManConn, then, on result code 0, requestEncryptConn with the entered shop ID
 * and password. The main screen opens only after that second request succeeds. Both flows show a
 * progress dialog that each callback hides.
 */
package com.obriren.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.callback.EncryptCallback;
import com.obriren.callback.LoginCallback;
import com.obriren.callback.LoginStoreManCallback;
import com.obriren.func.BaseFunc;
import com.obriren.input.EncryptRequestBean;
import com.obriren.input.LoginInputBean;
import com.obriren.input.LoginStoreManRequestBean;
import com.obriren.model.UserLoginBean;
import com.obriren.output.EncryptResponseBean;
import com.obriren.output.LoginStoreManResponseBean;

/**
 * 门店端登录界面
 */
public class SMLoginActivity extends BaseFunc implements LoginCallback, LoginStoreManCallback,
        View.OnClickListener, EncryptCallback {

    EditText etUserName, etUserPwd;
    TextView tvGetPermissionWay, tvChangePassword;
    Button btnLogin;

    // 店员登陆
    View rlPNumber;
    EditText etPNumber;

    /**
     * Preference key that holds the last logged-in shop ID; saveLoginUser writes it and
     * setUserName reads it back to prefill the user-name box.
     */
    public String SP_TAG = "shopId";

    @Override
    public void initComponents() {
        setContentView(R.layout.login);

        etUserName = (EditText) findViewById(R.id.etUserName);
        etUserPwd = (EditText) findViewById(R.id.etUserPwd);
        tvGetPermissionWay = (TextView) findViewById(R.id.tvGetPermissionWay);
        tvChangePassword = (TextView) findViewById(R.id.tvChangePassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        // 店员登陆
        rlPNumber = findViewById(R.id.rlPNumber);
        etPNumber = (EditText) findViewById(R.id.etPNumber);

        tvGetPermissionWay.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);

        setUserName();
    }

    private void setUserName() {
        // Defaults to an empty string, so the field stays blank on first launch.
        String loginUser = sp.getString(SP_TAG, "");
        if (!isStrEmpty(loginUser)) {
            etUserName.setText(loginUser);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangePassword:
                clickLoginChange();
                break;
            case R.id.tvGetPermissionWay:
                clickPermission();
                break;
            case R.id.btnLogin:
                clickLogin();
                break;
            default:
                break;
        }
    }

    private void clickLoginChange() {
        // The label names the mode the user would switch to: "店员登录" means store mode is active, so
        // tapping reveals the phone row and relabels for switching back.
        if (tvChangePassword.getText().toString().equals("店员登录")) {
            rlPNumber.setVisibility(View.VISIBLE);
            tvChangePassword.setText("门店登录");
        } else {
            rlPNumber.setVisibility(View.GONE);
            tvChangePassword.setText("店员登录");
        }
    }

    private void clickPermission() {
        showChoiceMessageDialog("加入示例会员店", "请致电咨询:    400-555-0100", "取消", "立即拨打", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Acts.startCallObriRen(mContext);
            }
        });
    }

    private void clickLogin() {
        // The mode is read back from the same label that clickLoginChange flips, so both methods
        // must compare against the same text.
        if (tvChangePassword.getText().toString().equals("店员登录")) {
            // 门店登录
            shopLogin();
        } else {
            // 店员登录
            storeManLogin();
        }
    }

    /**
     * The shop ID comes from the shared user-name box; the extra phone field is also required in
     * this mode.
     */
    private void storeManLogin() {
        final String username = etUserName.getText().toString();
        String phone = etPNumber.getText().toString();
        String pwd = etUserPwd.getText().toString();
        if (isStrEmpty(username) || isStrEmpty(pwd) || isStrEmpty(phone)) {
            showToast("请完整登录信息");
        } else {
            loginStoreMan(username, phone, pwd);
        }
    }

    private void shopLogin() {
        final String username = etUserName.getText().toString();
        final String pwd = etUserPwd.getText().toString();
        if (isStrEmpty(username) || isStrEmpty(pwd)) {
            showToast("请完整登录信息");
        } else {
            // A password equal to "123456" triggers a prompt first; the first button still logs
            // in, the second opens the password change screen without logging in.
            if ("123456".equals(pwd)) {// 密码过于简单
                showChoiceMessageDialog("密码修改提示", "您的密码过于简单，请及时修改", "继续登录", "去修改",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                login(username, pwd);
                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Acts.startSMPasswordChangeActivity(mContext);
                            }
                        });
            } else {
                login(username, pwd);
            }
        }
    }

    /**
     * Kept so that onLogin can copy the submitted password into the returned user bean, so login
     * must run before onLogin fires.
     */
    LoginInputBean mLoginInfo;

    public void login(final String username, final String pwd) {
        progressID = showProgress("正在登录,请稍候");
        mLoginInfo = new LoginInputBean();
        mLoginInfo.username = username;
        mLoginInfo.password = pwd;

        // The result arrives asynchronously in onLogin.
        session.login(mLoginInfo, SMLoginActivity.this);
    }

    private void loginStoreMan(String sid, String phone, String pwd) {
        progressID = showProgress("正在登录,请稍候");
        LoginStoreManRequestBean bean = new LoginStoreManRequestBean();
        bean.shopid = sid;
        bean.telephone = phone;
        bean.password = pwd;

        // The result arrives in onLoginStoreManResponse.
        session.requestLoginStoreManConn(bean, this);
    }

    private void saveLoginUser(String name) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_TAG, name);
        editor.commit();
    }

    @Override
    public void onLogin(boolean success, UserLoginBean userBean) {
        hideProgress(progressID);
        if (success) {
            // Stores the password the user typed into the user bean, which does not carry it;
            // loginEncrypt and the password screen read shop data from this bean later.
            userBean.shoppwd = mLoginInfo.password;
            tController.userLoginBean = userBean;
            saveLoginUser(userBean.shopId);

            // A fresh bean flagged as non-clerk makes the home screen skip its per-entry
            // permission checks.
            mLoginStoreMainInfo = new LoginStoreManResponseBean();
            mLoginStoreMainInfo.isLoginStoreMan = false;// 门店主登录

            Acts.startMainActivity(mContext);
            finish();
        } else {
            showToast("登录失败,请确保网络打开并输入正确的用户名和密码");
        }
    }

    @Override
    public void onLoginStoreManResponse(boolean success, LoginStoreManResponseBean responseBean) {
        hideProgress(progressID);
        if (success) {
            // Codes 20 and 10 show the server message. Code 0 continues. Any other code ends with
            // the progress dialog hidden and no message.
            if (responseBean.resultcode == 20 || responseBean.resultcode == 10) {
                showToast("" + responseBean.resultmsg);
            } else if (responseBean.resultcode == 0) {// 登陆成功
                responseBean.isLoginStoreMan = true;
                // The response itself becomes the session's clerk info, so its fields feed the
                // home screen's permission checks.
                mLoginStoreMainInfo = responseBean;
                mLoginStoreMainInfo.isLoginStoreMan = true;
                if (tController != null && tController.userLoginBean != null) {
                    // Overwrites the stored shop ID and password with the entered values, which
                    // loginEncrypt then sends.
                    tController.userLoginBean.shopId = etUserName.getText().toString();
                    tController.userLoginBean.shoppwd = etUserPwd.getText().toString();
                }
                loginEncrypt();
            }
        } else {
            showToast("登录失败,请确保网络打开并输入正确的用户名和密码");
        }
    }

    /**
     * Second step of the clerk login: it sends the shop credentials and opens the main screen only
     * if that call succeeds.
     */
    private void loginEncrypt() {
        this.progressID = showProgress("请稍后...");

        EncryptRequestBean cspib = new EncryptRequestBean();
        cspib.shopid = tController.userLoginBean.shopId;
        cspib.password = tController.userLoginBean.shoppwd;

        session.requestEncryptConn(cspib, this);
    }

    @Override
    public void onEncryptResponse(boolean success, EncryptResponseBean responseBean) {
        this.hideProgress(progressID);
        // Both the transport flag and the two response codes must be 0; otherwise the message and
        // code are shown.
        if (success && responseBean.success == 0 && responseBean.resultcode == 0) {
            Acts.startMainActivity(mContext);
            finish();
        } else {
            showToast("" + responseBean.resultmsg + "; 错误代码：" + responseBean.resultcode);
        }
    }

}
