package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

/**
 * Loading-and-retry listener for the baby list that keeps the activity but overrides nothing from
 * its base class.
 */
class MemberBabyListLoadingListener extends OnLoadingAndRetryListener {
    final MemberBabyListActivity activity;

    MemberBabyListLoadingListener(MemberBabyListActivity activity) {
        this.activity = activity;
    }
}
