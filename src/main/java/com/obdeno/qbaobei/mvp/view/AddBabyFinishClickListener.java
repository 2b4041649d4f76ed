/*
 * Handles the finish tap on the add-baby screen. It throttles taps, marks the activity as
 * submitting, validates input, logs one of two analytics events, then asks the presenter to add
 * the baby.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.Logger;
import com.obdeno.common.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

class AddBabyFinishClickListener implements View.OnClickListener {
    final AddBabyActivity activity;

    AddBabyFinishClickListener(AddBabyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both the shared TimeUtil throttle and the activity's submitting flag must pass, or only
        // an error is logged. The flag is set before validation, so a repeat tap is refused even
        // when validation fails.
        if (TimeUtil.tryAcquire() && !activity.submitting) {
            activity.submitting = true;
            if (activity.validateInput()) {
                // The event name depends only on whether enterType equals 4097.
                if (activity.enterType == 4097) {
                    MobclickAgent.onEvent(activity, "Baby_AddBaby_Finish");
                } else {
                    MobclickAgent.onEvent(activity, "Baby_AddFinishBtn_Click");
                }
                activity.presenter.addBaby();
            }
        } else {
            Logger.logError(activity.TAG + "操作太快了----------------------------");
        }
    }
}
