/*
 * Changes a store's password. clickChange validates the four fields, changePwd sends the old and
 * new credentials, and on success a second request sends the shop ID with the new password. The
 * outcome toast depends on that second request. The shop ID comes prefilled from the logged-in
 * user and is locked when present.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obriren.R;
import com.obriren.callback.ChangeShopPwdCallback;
import com.obriren.callback.EncryptCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChangeShopPwdInputBean;
import com.obriren.input.EncryptRequestBean;
import com.obriren.output.EncryptResponseBean;
import com.obriren.output.ResultBean2;

/**
 * 门店密码修改
 */
public class SMPasswordChangeActivity extends BaseTitleFunc implements ChangeShopPwdCallback,
        View.OnClickListener, EncryptCallback {

    EditText etShopID, etOldPwd, etNewPwd, etNewPwdAgain;
    Button btnChange;

    @Override
    public String getSecondClassTitle() {
        return "门店密码修改";
    }

    @Override
    public void initComponents() {
        setContentView(R.layout.login_pwd_change);

        etShopID = (EditText) findViewById(R.id.etShopID);
        etOldPwd = (EditText) findViewById(R.id.etOldPwd);
        etNewPwd = (EditText) findViewById(R.id.etNewPwd);
        etNewPwdAgain = (EditText) findViewById(R.id.etNewPwdAgain);
        btnChange = (Button) findViewById(R.id.btnChange);

        btnChange.setOnClickListener(this);

        etShopID.setText(tController.userLoginBean.shopId);
        // Editable only when no shop ID is known, as when the screen opens before any login has
        // stored one.
        if(isStrEmpty(tController.userLoginBean.shopId)) {
            etShopID.setEnabled(true);
        } else {
            etShopID.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChange:
                clickChange();
                break;
            default:
                break;
        }
    }

    private void clickChange() {
        String oldShopId = etShopID.getText().toString();
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String newPwd2 = etNewPwdAgain.getText().toString();
        // The confirmation box is not checked for emptiness; with newPwd non-empty, an empty
        // confirmation fails the equality check that follows.
        if (isStrEmpty(oldShopId) || isStrEmpty(oldPwd) || isStrEmpty(newPwd)) {
            showToast("请完整修改信息");
        } else if (!newPwd.equals(newPwd2)) {
            showToast("两次密码输入必须一致，请重新输入");
        } else if (oldPwd.equals(newPwd)) {
            showToast("新密码不能与旧密码相同,请重新输入");
        } else {
            changePwd(oldShopId, oldPwd, newPwd);
        }
    }

    private void changePwd(String oldShopId, String oldPwd, String newPwd) {
        progressID = showProgress("正在修改密码，请稍候");
        ChangeShopPwdInputBean cspib = new ChangeShopPwdInputBean();
        cspib.shopId = oldShopId;
        cspib.password = oldPwd;
        cspib.newpassword = newPwd;

        session.changeShopPwd(cspib, this);
    }

    @Override
    public void onChangeShopPwdInputBean(boolean success, ResultBean2 rb) {
        hideProgress(progressID);
        // This response names its code field resultCode, unlike the resultcode of the encrypt
        // response.
        if (success && rb.success == 0 && rb.resultCode == 0) {
            loginEncrypt();
        } else {
            showToast("密码修改失败");
        }
    }

    private void loginEncrypt() {
        this.progressID = showProgress("请稍后...");

        EncryptRequestBean cspib = new EncryptRequestBean();
        // The shop whose password was changed: the logged-in one, or the one typed before login.
        cspib.shopid = etShopID.getText().toString();
        // The confirmation field is used, and it equals etNewPwd after clickChange's check.
        cspib.password = etNewPwdAgain.getText().toString();

        session.requestEncryptConn(cspib, this);
    }

    @Override
    public void onEncryptResponse(boolean success, EncryptResponseBean responseBean) {
        this.hideProgress(progressID);
        // The success message appears only after this second request succeeds, even when the
        // password change itself already succeeded.
        if (success && responseBean.success == 0 && responseBean.resultcode == 0) {
            showToast("密码修改成功");
        } else {
            showToast("密码修改失败");
        }
    }
}
