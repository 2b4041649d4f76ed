/*
 * Password setup screen that runs initTitleBar once its views are bound. initTitleBar picks the
 * title and hint from the "is_set_pwd" intent extra and adds a save action to the title bar.
 * onConfirm records the password as set and closes the screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.presenter.PasswordPresenter;

public class SetPwdActivity extends BaseActivity implements ConfirmView {

    String setPwdStatus;
    TextView hintView;
    EditText pwdInput;
    EditText confirmInput;
    PasswordPresenter presenter;

    public void initTitleBar() {
        // The extra must be present, because it is logged and compared without a null check. A
        // value that matches neither status string leaves the title and hint unchanged.
        setPwdStatus = getIntent().getStringExtra("is_set_pwd");
        Log.i("getSet----", setPwdStatus);
        presenter = new PasswordPresenter(this);
        if (setPwdStatus.equals("已设置")) {
            titleBar.setCenterTitle(getResources().getString(R.string.setPassword));
            hintView.setText(R.string.pwdHint);
        } else if (setPwdStatus.equals("未设置")) {
            titleBar.setCenterTitle(getResources().getString(R.string.modifyPassword));
            hintView.setText(R.string.srtPassword);
        }
        titleBar.setRightTextView("保存").setOnClickListener(new SetPwdSubmitListener(this));
    }

    @Override
    public void onConfirm() {
        PreferenceHelper.getInstance().putString("is_set_pwd", "1");
        finish();
    }
}
