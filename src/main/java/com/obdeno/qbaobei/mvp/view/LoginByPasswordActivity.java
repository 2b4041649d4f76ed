/*
 * Phone-and-password login screen. Submit validates the phone and then the password, calls
 * LoginPresenter.login, and stores the phone under LoginActivity.PHONE_KEY and in UserPrefs. The
 * code-login link finishes this screen and opens LoginActivity_ with the typed phone. initTitleBar
 * prefills the phone, attaches one shared text watcher and disables the submit button. The
 * RegisterView callback showRegisterFailure starts chat login and opens the main screen in a
 * cleared task.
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
import com.obdeno.common.util.PhoneValidator;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.LoginPresenter;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.QbbValidatorEt;

import java.util.Timer;

/**
 * 登录页面
 */
public class  LoginByPasswordActivity extends BaseActivity implements EMCallBack,
        RegisterView{
    TextView loginButton;

    QbbValidatorEt phoneEdit;

    EditText passwordEdit;

    TextView codeLoginButton;

    TextView tabView;

    private LoginPresenter presenter;

    /**
     * Only the first failing check shows a toast. Returns true only when both the phone and the
     * password pass.
     */
    private boolean isInputValid() {
        if (!PhoneValidator.isValid(getPhone())) {
            QbbToast.showToast("手机号不正确！");
        } else if (!ValidationUtils.isNotBlank(getPassword())) {
            QbbToast.showToast("密码不能为空！");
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
            case R.id.code_login_btn:
                // finish is called before startActivity. The typed phone travels as user_name so
                // the code screen can prefill it.
                finish();
                startActivity(
                        new Intent(this, LoginActivity_.class).putExtra("user_name",  String.valueOf(phoneEdit.getQbbValidatorEt().getText())));
                break;
            case R.id.pwd_submit_btn:
                if (isInputValid()) {
                    AppUtils.disableTemporarily(this, loginButton, false, 500);
                    // The phone is saved in both stores when the request is sent, so it prefills
                    // next time regardless of the outcome.
                    presenter.login(getPassword(), getPhone());
                    UserPrefs.setLoginPhone(getPhone());
                    PreferenceHelper.getInstance().putString(LoginActivity.PHONE_KEY, getPhone());
                }
                // The keyboard is hidden after every submit tap, using the outer phone view's
                // window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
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
        hideBackButton();
        // Besides hideBackButton, the title bar's left back area is set to GONE.
        titleBar.getLeftBackRl().setVisibility(View.GONE);
        titleBar.setCenterTitle("登录");
        presenter = new LoginPresenter(LoginByPasswordActivity.this);
        // Prefill order here is UserPrefs first and then PHONE_KEY, the reverse of LoginActivity,
        // followed by a non-empty user_name extra. The last present source wins.
        if(UserPrefs.getLoginPhone()!=null){
            phoneEdit.initPhone(UserPrefs.getLoginPhone());
        }
        if (PreferenceHelper.getInstance().getString2(LoginActivity.PHONE_KEY) != null) {
            phoneEdit.initPhone(PreferenceHelper.getInstance().getString2(LoginActivity.PHONE_KEY));
        }

        if(ValidationUtils.isNotBlank(phoneEdit.getQbbValidatorEt().getText().toString())){
        }else{
            phoneEdit.hideDelIv();
        }
        phoneEdit.getQbbValidatorEt().addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        // Submit starts disabled with the gray background. The text watcher holds this activity.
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

    long lastBackTime;

    @Override
    public void onBackPressed() {

        // Same double-press rule as LoginActivity: a second press within 2000 ms finishes and
        // opens MainActivity_ with withExit(true).
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            QbbToast.showToast("再按一次退出");
            lastBackTime = System.currentTimeMillis();
        } else {
            finish();
            MainActivity_.intentBuilder(LoginByPasswordActivity.this)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withExit(true).start();
        }
    }

    @Override
    public void onError(int i, String s) {


    }

    @Override
    public void onProgress(int i, String s) {


    }

    public String getPhone() {
        return String.valueOf(phoneEdit.getQbbValidatorEt().getText()).trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the outer phone view. The 300 ms timer task is given this activity.
        phoneEdit.requestFocus();
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new LoginByPasswordShowKeyboardTask(this), 300);

    }

    @Override
    public void onPause() {
        // Pausing only cancels the keyboard timer and, unlike LoginActivity, does not hide the
        // keyboard.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        super.onPause();
    }

    TextWatcher textWatcher = new LoginByPasswordTextWatcher(this);

    private Timer keyboardTimer;

    @Override
    public void showRegisterFailure() {
        // ChatManager.login2 gets this activity as its EMCallBack, whose callbacks do nothing
        // here.
        ChatManager.getInstance().login2(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        MainActivity_.intentBuilder(LoginByPasswordActivity.this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
        // Finishing after starting the main screen leaves this screen off the back stack.
        finish();
    }

    public String getPassword() {
        // Trimmed, so leading and trailing spaces are never sent as part of the password.
        return String.valueOf(passwordEdit.getText()).trim();
    }

}
