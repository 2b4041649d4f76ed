package com.obdeno.qbaobei.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obdeno.common.util.PhoneValidator;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.QbbToast;

/**
 * On each edit, recomputes the password-login screen state from both fields. It ignores which text
 * changed, so one instance can serve both the phone and password inputs.
 */
class LoginByPasswordTextWatcher implements TextWatcher {
    final LoginByPasswordActivity activity;

    LoginByPasswordTextWatcher(LoginByPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The login button is enabled only when both the phone field and the password field hold
        // at least one character. Its background drawable is swapped to match.
        if (activity.phoneEdit.getQbbValidatorEt().getText().toString().length() < 1 || activity.passwordEdit.getText().toString().length() < 1) {
            activity.loginButton.setEnabled(false);
            activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_corner_btn_unable));
        } else {
            activity.loginButton.setEnabled(true);
            activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_corner_btn_translate));
        }

        // Once the phone text reaches 11 characters, a toast appears if PhoneValidator rejects
        // activity.getPhone(). It shows again on every later edit while that holds, for example on
        // each character typed past the eleventh.
        if(activity.phoneEdit.getQbbValidatorEt().getText().toString().length() >= 11 && !PhoneValidator.isValid(activity.getPhone())){
            QbbToast.showToast("手机号不正确！");
        }

        // The phone field's delete icon is shown whenever the field is non-empty and hidden when
        // it is empty.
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
