/*
 * Loading-and-retry hook for the baby-info screen. Each retry view it is given gets a click
 * listener that reloads that baby's info.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class MemberBabyInfoRetryListener extends OnLoadingAndRetryListener {
    final MemberBabyInfoActivity activity;

    MemberBabyInfoRetryListener(MemberBabyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRetryEvent(View retryView) {
        retryView.setOnClickListener(new MemberBabyInfoRetryClickListener(this));
    }
}
