/*
 * Shows the main screen's guide overlay and sizes it against the live layout. It grows the top
 * header by the status bar, sets the shadow view's height from where a target layout sits in the
 * window, then wires the logo to dismiss the guide.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;

class MainLayoutAdjustRunnable implements Runnable {
    final MainActivity activity;
    final boolean showIntro;

    MainLayoutAdjustRunnable(MainActivity activity, boolean showIntro) {
        this.activity = activity;
        this.showIntro = showIntro;
    }

    @Override
    public void run() {
        // The root layout is made visible first. getLocationInWindow only gives real positions
        // once views are laid out, so this must run after layout.
        activity.rootLayout.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.shadowView.getLayoutParams();
        // lp refers to the shadow's existing params, so assigning lp.height below changes the
        // shadow in place.
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        //4.4及以上，顶部高度加上状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only on KitKat or newer, the header_top height becomes dip2px(5) plus the status
            // bar. For example, at density 3 with a 75px status bar it is 15 + 75 = 90px.
            LinearLayout.LayoutParams lpTop = (LinearLayout.LayoutParams) activity.findViewById(R.id.header_top).getLayoutParams();
            lpTop.height = ScreenTools.instance(activity).dip2px(5) + AppUtils.getStatusBarHeight(activity);
        }

        //根据对应布局在窗口中的位置设置shadow高度
        if (showIntro) {
            RelativeLayout content = (RelativeLayout) activity.findViewById(R.id.user_header_layout);
            if (content != null) {
                int[] location = new int[2];
                content.getLocationInWindow(location);
                float y = location[1];
                int topHeight = ScreenTools.instance(activity).dip2px(101);
                // Shadow height equals the target's window y minus the 101dp top area, the status
                // bar and an extra 5dp. For example, with y = 600, density 3 and a 75px status
                // bar: 600 - 303 - 75 - 15 = 207px.
                lp.height = (int) y - topHeight - statusBarHeight - ScreenTools.instance(activity).dip2px(5);//微调阴影高度
                Logger.logInfo("showIntro y = " + y);
                Logger.logInfo("showIntro topHeight = " + topHeight);
                Logger.logInfo("showIntro lp.height = " + lp.height);
            }
        } else {
            // Without the intro, the shadow reaches the content layout, with no 5dp trim. The same
            // numbers give 600 - 303 - 75 = 222px. If the view is not found, the height is left as
            // it was.
            RelativeLayout content = (RelativeLayout) activity.findViewById(R.id.content);
            if (content != null) {
                int[] location = new int[2];
                content.getLocationInWindow(location);
                float y = location[1];
                int topHeight = ScreenTools.instance(activity).dip2px(101);
                lp.height = (int) y - topHeight - statusBarHeight;
                Logger.logInfo("showIntro y = " + y);
                Logger.logInfo("showIntro topHeight = " + topHeight);
                Logger.logInfo("showIntro lp.height = " + lp.height);
            }
        }

        // The click handler reaches the activity through this runnable's activity field.
        activity.logoView.setOnClickListener(new MainGuideClickListener(this));
    }
}
