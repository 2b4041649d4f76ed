/*
 * Retry handler for the share detail screen: it shows the loading state first, then asks the
 * presenter to fetch the share by id.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyShareRetryClickListener implements View.OnClickListener {

    final BabyShareLoadingListener listener;

    BabyShareRetryClickListener(BabyShareLoadingListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        listener.activity.loadingManager.showLoading();
        listener.activity.presenter.getShare(String.valueOf(listener.activity.shareId));
    }

}
