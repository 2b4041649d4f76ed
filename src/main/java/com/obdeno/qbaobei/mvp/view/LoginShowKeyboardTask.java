/*
 * Timer task that forces the soft keyboard open for the inner edit text of the login screen's
 * phone field.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class LoginShowKeyboardTask extends TimerTask {
    final LoginActivity activity;

    LoginShowKeyboardTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Flag 2 is SHOW_FORCED. In toggleSoftInput, 2 and 1 are SHOW_FORCED and
        // HIDE_IMPLICIT_ONLY.
        inputManager.showSoftInput(activity.phoneEdit.getQbbValidatorEt(), 2);
        inputManager.toggleSoftInput(2, 1);
    }
}
