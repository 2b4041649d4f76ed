/*
 * After each text change, shows a toast when the name input holds more than 6 characters, and
 * otherwise shows in tipView how many of the 6 remain.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.view.ContainsEmojiEditTextForComment;
import com.obdeno.qbaobei.view.QbbToast;

class ChangeNameTextWatcher implements ContainsEmojiEditTextForComment.TextChildChangeListener {
    final ChangeNameActivity activity;

    ChangeNameTextWatcher(ChangeNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged() {
        if (activity.nameInput.length() > 6) {
            QbbToast.showToast("输入关系不能超过6个字符");
        } else {
            // Example: with 4 characters typed the tip reads 2, and at exactly 6 it reads 0; above
            // 6 the tip keeps its last value.
            int tip2number = 6 - activity.nameInput.getText().toString().length();
            activity.tipView.setText(tip2number + "");
        }
    }
}
