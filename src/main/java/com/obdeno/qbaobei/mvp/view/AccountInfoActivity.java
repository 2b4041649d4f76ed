/*
 * Shows the account's phone number and whether a password is set, and routes taps to the
 * phone-binding and password screens. initTitleBar creates AccountPresenter and requests the data;
 * showAccountInfo fills the views and caches the phone and password flag in PreferenceHelper and
 * UserPrefs. onResume repaints from those cached values each time the activity comes back to the
 * foreground.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;
import com.obdeno.qbaobei.mvp.presenter.AccountPresenter;

public class AccountInfoActivity extends BaseActivity implements AccountInfoView {

    TextView phoneText;
    TextView passwordStatus;
    TextView statusLabel;

    AccountPresenter presenter;
    /**
     * 0 means no password and 1 means set; any other value leaves the label as it was.
     */
    int passwordState;

    @Override
    public void showAccountInfo(GetAccountInfoReturn data) {
        phoneText.setText(data.getMobile());
        passwordState = data.getPassword();
        if (passwordState == 0) {
            statusLabel.setText(getString(R.string.setpassword));
        } else if (passwordState == 1) {
            statusLabel.setText(getString(R.string.setted_password));
        }

        // Cached as the string "0" or "1" under "is_set_pwd"; onResume compares it against "1".
        PreferenceHelper.getInstance().putString("is_set_pwd", String.valueOf(passwordState));
        UserPrefs.setLoginPhone(data.getMobile());

        PreferenceHelper.getInstance().putString(LoginActivity.PHONE_KEY, data.getMobile());
    }

    @Override
    public int getAccountLevel(GetAccountInfoReturn accountInfoReturn) {
        passwordState = accountInfoReturn.getPassword();
        return passwordState;
    }

    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.togglePhone: {
                Intent mIntent = new Intent();
                mIntent.putExtra("phone", phoneText.getText().toString());
                mIntent.setClass(this, BindPhoneNumberActivity_.class);
                startActivity(mIntent);
                break;
            }
            case R.id.togglePassword: {
                // The branch is chosen by the label's visible text against two literal strings,
                // and that text is passed on as the extra; if the label matches neither, the tap
                // does nothing.
                if (passwordStatus.getText().toString().trim().equals("已设置")) {
                    Intent mIntent1 = new Intent(this, SetPwdActivity_.class);
                    mIntent1.putExtra("is_set_pwd", "已设置");
                    startActivity(mIntent1);
                } else if (passwordStatus.getText().toString().trim().equals("未设置")) {
                    Intent mIntent1 = new Intent(this, SetPwdActivity_.class);
                    mIntent1.putExtra("is_set_pwd", "未设置");
                    startActivity(mIntent1);
                }
                break;
            }
        }
    }

    public void initTitleBar() {
        titleBar.setCenterTitle(getResources().getString(R.string.accountInfo));
        presenter = new AccountPresenter(this);
        presenter.getAccountInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        /** 获取登录手机号 */
        phoneText.setText(PreferenceHelper.getInstance().getString2(LoginActivity.PHONE_KEY));
        // Any cached value other than "1" shows the not-set text.
        if ("1".equals(PreferenceHelper.getInstance().getString2("is_set_pwd").trim())) {//已设置. 1:已设置  0:未设置
            statusLabel.setText(getString(R.string.setted_password));
        } else {
            statusLabel.setText(getString(R.string.setpassword));
        }
    }
}
