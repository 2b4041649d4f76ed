/*
 * Timer task that forces the soft keyboard open for the password-login phone field.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class LoginByPasswordShowKeyboardTask extends TimerTask {
    final LoginByPasswordActivity activity;

    LoginByPasswordShowKeyboardTask(LoginByPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.SHOW_FORCED. In the toggle call, 2 and 1 are SHOW_FORCED
        // and HIDE_IMPLICIT_ONLY.
        inputManager.showSoftInput(activity.phoneEdit, 2);
        inputManager.toggleSoftInput(2, 1);
    }
}
