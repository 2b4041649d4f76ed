/*
 * Connects the baby home list's first item to the pull-to-zoom refresh layout once that item has
 * been laid out. It then starts the guide scroll if the guide has not been dismissed.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;

class BabyHomeHeaderRunnable implements Runnable {

    final BabyHomeActivity activity;

    BabyHomeHeaderRunnable(BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final View headerView = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        Logger.logDebug("headerView=" + headerView);
        // findViewByPosition returns null while position 0 is not attached, and then the zoom
        // setup is skipped. Pull-up is enabled only when the feed already has items.
        if (headerView != null) {
            ViewGroup dearLayout = (ViewGroup) headerView.findViewById(R.id.dearLayout);
            SimpleDraweeView zoomView = (SimpleDraweeView) headerView
                    .findViewById(R.id.zoomImage);
            activity.refreshLayout.setZoomView(zoomView);
            activity.refreshLayout.setHeaderContainer(dearLayout);
            activity.handler.sendEmptyMessageDelayed(1, 100L);
            if (activity.feedProvider.getCount() > 0) {
                activity.refreshLayout.setPullUpEnable(true);
            } else {
                activity.refreshLayout.setPullUpEnable(false);
            }
        }
        // This check runs even when the header was not found, so the guide scroll does not depend
        // on the header setup.
        if (!PreferenceHelper.getInstance().getBoolean2("baby_home_guide_key")) {
            activity.scrollListDelayed();
        }
    }
}
