/*
 * Validates feedback text before it is submitted through the presenter.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.QbbToast;

class FeedBackSubmitListener implements View.OnClickListener {
    private final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed text is kept in draft on the activity even when it fails validation.
        activity.draft = activity.contentEdit.getText().toString().trim();
        if(activity.draft.isEmpty()){
            QbbToast.showToast("请输入反馈内容");
        }else if(activity.draft.length()>2000){
            QbbToast.showToast("输入内容超过2000字符");
        }else{
            activity.presenter.submitAdvice(activity.draft);
        }
    }
}
