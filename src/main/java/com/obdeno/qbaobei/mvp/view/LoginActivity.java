/*
 * Phone-and-code login screen. The countdown button validates the phone, starts its countdown and
 * asks LoginCodePresenter to send a code. The login button validates both fields, calls
 * loginByCode and stores the phone in two preference stores. initTitleBar runs once views are
 * bound: it prefills the phone, attaches one shared text watcher to both fields and disables the
 * login button. showResetSuccess continues after login by starting chat login and routing on
 * stored profile data. onResume and onPause start and cancel a 300 ms keyboard Timer task.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PhoneValidator;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.LoginCodePresenter;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.QbbValidatorEt;
import com.obdeno.qbaobei.view.TimeButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements EMCallBack,ResetPasswordView {
    EditText codeEdit;
    TextView loginButton;
    TimeButton timeButton;

    /**
     * Preference key for the last phone used. LoginByPasswordActivity reads and writes the same
     * key.
     */
    public static String PHONE_KEY = "LoginPhone";
    public static String PWD_KEY = "LoginPwd";

    QbbValidatorEt phoneEdit;
    TextView passwordLoginButton;
    private LoginCodePresenter presenter;

    /**
     * Checks the phone first, then the code, and shows a toast for the first failure only. Returns
     * true only when both pass.
     */
    private boolean isPhoneAndCodeValid() {
        if (!PhoneValidator.isValid(getPhone())) {
            QbbToast.showToast("手机号不正确！");
        } else if (!ValidationUtils.isNotBlank(getCode())) {
            QbbToast.showToast("验证码不能为空！");
        } else {
            return true;
        }
        return false;
    }

    /**
     * In initOnClick this runs only after isPhoneAndCodeValid returned true, because &&
     * short-circuits.
     */
    private boolean isCodeValid() {
        if (!ValidationUtils.isNotBlank(getCode())) {
            QbbToast.showToast("验证码不能为空");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    public void initOnClick(View view) {
        switch (view.getId()) {
            case R.id.pwd_login_btn:
                // The current phone text goes along as user_name, which the password screen uses
                // to prefill its field.
                startActivity(
                        new Intent(this, LoginByPasswordActivity_.class).putExtra(
                                "user_name", String.valueOf(phoneEdit.getQbbValidatorEt().getText())));
                finish();
                break;
            case R.id.login_btn:
                if (isPhoneAndCodeValid() && isCodeValid()) {
                    MobclickAgent.onEvent(this,"Login_Button_Click");
                    AppUtils.disableTemporarily(this, loginButton, false, 500);
                    presenter.loginByCode(getCode(), getPhone());
                    // The phone is saved under PHONE_KEY and in UserPrefs when the request is
                    // sent, not on success, so it prefills next time even if login fails.
                    PreferenceHelper.getInstance().putString(PHONE_KEY, getPhone());
                    UserPrefs.setLoginPhone(getPhone());
                }
                // The keyboard is hidden after every tap of the login button, whether or not the
                // input was valid.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneEdit.getQbbValidatorEt().getWindowToken(), 0);
                break;
            case R.id.time_btn:
                String phone = getPhone();
                if (PhoneValidator.isValid(phone)) {
                    MobclickAgent.onEvent(this,"Login_Send_Code");
                    Logger.logDebug("getPhone=" + getPhone());
                    // The countdown starts before the send request, and only for a phone that
                    // passed validation.
                    timeButton.startTime();
                    presenter.sendMobileCode(getPhone());
                } else {
                    QbbToast.showToast("手机号不正确！");
                }
                break;
            case R.id.tv_private: {
                AppWebActivity_.builder(this).url("http://m.app.example/help/privacy.html").start();
            }
                break;
            default:
                break;
        }
    }

    public void initTitleBar() {
        titleBar.setCenterTitle("登录");
        hideBackButton();
        presenter = new LoginCodePresenter(this);
        // Prefill order is the PHONE_KEY value, then the UserPrefs login phone, then a non-empty
        // user_name extra. Each later source that is present overwrites the earlier one.
        if (PreferenceHelper.getInstance().getString2(PHONE_KEY) != null) {
            phoneEdit.initPhone(PreferenceHelper.getInstance().getString2(PHONE_KEY));
        }
        if (UserPrefs.getLoginPhone() != null) {
            phoneEdit.initPhone(UserPrefs.getLoginPhone());
        }
        timeButton.setTextBefore("获取验证码");
        // The delete icon is hidden when prefill left the phone field blank.
        if (ValidationUtils.isNotBlank(phoneEdit.getQbbValidatorEt().getText().toString())) {
        } else {
            phoneEdit.hideDelIv();
        }

        phoneEdit.getQbbValidatorEt().addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        // The login button starts disabled with the gray background. The text watcher holds this
        // activity.
        loginButton.setEnabled(false);
        loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_button2_gray_bg_selector));
        String userName=getIntent().getStringExtra("user_name");
        if(!TextUtils.isEmpty(userName)){
           phoneEdit.initPhone(userName);
        }
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Time of the back press that last showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    long lastBackTime;

    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms exit the app. Presses at t and t+1500 finish this screen and
        // start MainActivity_ in a cleared task with withExit(true). A second press at t+2500 only
        // shows the toast again.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            QbbToast.showToast("再按一次退出");
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
            MainActivity_.intentBuilder(LoginActivity.this)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withExit(true).start();
        }
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeButton.onDestroy();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    public String getPhone() {
        return String.valueOf(phoneEdit.getQbbValidatorEt().getText()).trim();
    }

    @Override
    public void onPause() {
        // Hiding the keyboard and cancelling the timer on pause keeps the keyboard task from
        // firing while the screen is paused.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEdit.getQbbValidatorEt().getWindowToken(), 0);
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        phoneEdit.getQbbValidatorEt().requestFocus();
        // A fresh Timer is created on each resume. Since onPause cancels it, the task runs only if
        // the screen stays resumed for 300 ms.
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new LoginShowKeyboardTask(this), 300);
    }

    /**
     * One watcher instance is shared by the phone and code fields. It is created with this
     * activity at construction, before views are bound.
     */
    TextWatcher textWatcher = new LoginPhoneTextWatcher(this);

    private Timer keyboardTimer;

    public String getCode() {
        return String.valueOf(codeEdit.getText()).trim();
    }

    @Override
    public void showResetSuccess() {
        MobclickAgent.onEvent(this, "Login_Succ");
        // ChatManager.login2 receives this activity as its EMCallBack, whose onSuccess, onError
        // and onProgress do nothing here. Routing continues without waiting for it.
        ChatManager.getInstance().login2(this);
        // 已有昵称的用户直接进入首页
        if(ValidationUtils.isNotBlank(UserPrefs.getUserNick())){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
            MainActivity_.intentBuilder(this)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start();
        }else if (UserPrefs.getSkipAddBaby() == 1) {
            // Reached when no nickname is stored and the skip flag equals 1.
            startActivity(new Intent(this, SetMyInfoActivity_.class));
        } else {
            // Any other skip value opens the add-baby screen with enter type 4097.
            Intent intent = new Intent(this, AddBabyActivity_.class);
            intent.putExtra(AddBabyActivity.ENTER_TYPE_KEY, 4097);
            startActivity(intent);
        }
        // This screen finishes on every branch.
        finish();
    }
}
