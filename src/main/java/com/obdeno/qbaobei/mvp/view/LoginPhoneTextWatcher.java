/*
 * On each edit, recomputes the code-login screen state from the phone and code fields together. It
 * ignores the changed text, so one instance can watch both inputs.
 */
package com.obdeno.qbaobei.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obdeno.common.util.PhoneValidator;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.QbbToast;

class LoginPhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The login button is enabled only when the phone field and the verification-code field
        // are both non-empty. The background drawable follows the enabled state.
        if (activity.phoneEdit.getQbbValidatorEt().getText().toString().length() < 1 || activity.codeEdit.getText().toString().length() < 1) {
            activity.loginButton.setEnabled(false);
            activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_corner_btn_unable));
        } else {
            activity.loginButton.setEnabled(true);
            activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_corner_btn_translate));
        }

        // From 11 characters on, every edit shows a toast if PhoneValidator rejects
        // activity.getPhone(). Shorter input is never checked.
        if(activity.phoneEdit.getQbbValidatorEt().getText().toString().length() >= 11 && !PhoneValidator.isValid(activity.getPhone())){
            QbbToast.showToast("手机号不正确！");
        }

        // The delete icon in the phone field shows while the field has any text and hides when it
        // is empty.
        if (activity.phoneEdit.getQbbValidatorEt().getText().toString().length() >= 1) {
            activity.phoneEdit.showDelIv();
        }else{
            activity.phoneEdit.hideDelIv();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
