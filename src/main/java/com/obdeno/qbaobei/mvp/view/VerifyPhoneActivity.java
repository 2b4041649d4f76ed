/*
 * Phone change verification screen. initTitleBar reads the new number from the "bindPhone" extra
 * and creates the presenter, and clickListener sends the entered code with that number. onConfirm
 * stores the number as the login phone in two places and closes the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.MobileBindPresenter;
import com.obdeno.qbaobei.view.DialogUtil;

public class VerifyPhoneActivity extends BaseActivity implements VerifyPhoneView {

    EditText codeInput;
    TextView tipView;
    MobileBindPresenter presenter;
    String phone;

    public void clickListener() {
        // The trimmed code must have at least 6 characters, with no upper limit. For example, "
        // 12345 " trims to 5 characters and shows the error dialog, while "123456" is sent.
        if (!codeInput.getText().toString().trim().isEmpty() && codeInput.getText().toString().trim().length() >= 6) {
            presenter.modifyMobile(phone, codeInput.getText().toString().trim());
        } else {
            DialogUtil.createAlertDialog(this, "错误", "验证码不正确").show();
        }
    }

    public void initTitleBar() {
        phone = getIntent().getStringExtra("bindPhone");
        presenter = new MobileBindPresenter(this);
        titleBar.setCenterTitle(getResources().getString(R.string.changeNumber));
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void onConfirm() {
        UserPrefs.setLoginPhone(phone);
        PreferenceHelper.getInstance().putString(LoginActivity.PHONE_KEY, phone);
        finish();
    }
}
