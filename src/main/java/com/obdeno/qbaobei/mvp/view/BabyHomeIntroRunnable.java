/*
 * Lays out the baby home guide overlay. It makes the header bar visible, measures where the cosBtn
 * view sits in the window, and resizes two header views so the guide lines up with it. A tap on
 * the avatar then dismisses the guide.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;

class BabyHomeIntroRunnable implements Runnable {

    final BabyHomeActivity activity;

    BabyHomeIntroRunnable(BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View cosBtn = activity.findViewById(R.id.cosBtn);
        View cuiView = activity.findViewById(R.id.cosBtn);
        // Nothing is laid out until the button is present in the view tree.
        if (cosBtn != null && cuiView != null) {
            View newLayout = activity.findViewById(R.id.newMsgLayout);
            if (newLayout != null) {
                // The measured height is only logged and does not feed into the sizes computed
                // below.
                int newLayoutHeight = newLayout.getMeasuredHeight();
                Logger.logDebug("newMsgLayoutHeight=" + newLayoutHeight);
            }
            activity.headerBar.setVisibility(View.VISIBLE);
            View scRight2 = activity.headerBar.findViewById(R.id.header_right_button);
            // Both header views must sit in LinearLayouts or these casts fail. Their params are
            // changed in place.
            LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) activity.findViewById(R.id.header_right_text)
                    .getLayoutParams();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scRight2.getLayoutParams();
            int statusBarHeight = AppUtils.getStatusBarHeight(activity);
            int location[] = new int[2];
            cosBtn.getLocationInWindow(location);
            float y = location[1];
            float x = location[0];
            int cuiHeight = cuiView.getLayoutParams().height;
            // The guide height is y + cuiHeight - topPadding - statusBarHeight - selfViewMargin.
            // For example, with y = 1200, cuiHeight = 150, topPadding = 182, statusBarHeight = 50
            // and selfViewMargin = 272, the result is 846.
            int topPadding = ScreenTools.instance(activity).dip2px(91);
            int selfViewMargin = ScreenTools.instance(activity).dip2px(88 + 48);
            // size the guide overlay so that it lines up with the button position
            lp.height = (int) y + cuiHeight - topPadding - statusBarHeight - selfViewMargin;
            Logger.logInfo("showIntro y = " + y);
            Logger.logInfo("showIntro cuiHeight = " + cuiHeight);
            Logger.logInfo("showIntro selfHeight = " + selfViewMargin);
            Logger.logInfo("showIntro topHeight = " + topPadding);
            Logger.logInfo("showIntro lp.height = " + lp.height);
            // For example, with Counters.screenWidth = 1080, x = 900 and dip2px(63) = 126, the width is
            // 54.
            lp0.width = (Counters.screenWidth - (int) x - ScreenTools.instance(activity).dip2px(63));

            activity.avatarImage.setOnClickListener(new BabyHomeGuideClickListener(this));
        }
    }
}
