/*
 * Applies invite screen results to the activity's views. Loading and content states go through its
 * loading manager, and a pending count becomes a badge on countText. Invite details go to
 * AppUtils.shareToWeixin, and relatives fill the header layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.Gravity;
import android.view.View;

import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn.DirectRelative;
import com.obdeno.qbaobei.view.BadgeView;

import java.util.List;

class InviteMemberViewImpl implements InviteMemberView2 {
    private final InviteMemberActivity activity;

    InviteMemberViewImpl(InviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.loadingManager.showLoading();
    }

    @Override
    public void showMessage(int count) {
        // Each call creates a new BadgeView and stores it in requestBadge before pointing it at
        // countText.
        activity.requestBadge = new BadgeView(activity);
        activity.requestBadge.setTargetView(activity.countText);
        activity.requestBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        activity.requestBadge.setBadgeCount(count);
    }

    @Override
    public void showInviteInfo(String title, String content, String path, String targetUrl) {
        AppUtils.shareToWeixin(activity, title, content, path, targetUrl);
    }

    @Override
    public void showRelatives(List<DirectRelative> list) {
        // A non-empty list makes emptyLayout visible and rebuilds headerLayout from scratch, with
        // one view per relative in list order. A null or empty list hides emptyLayout. In both
        // cases the content state is shown.
        if (list != null && list.size() > 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.headerLayout.removeAllViews();

            for (DirectRelative relative : list) {
                View view = activity.createRelativeView(relative);
                activity.headerLayout.addView(view);
            }
        } else {
            activity.emptyLayout.setVisibility(View.GONE);
        }
        activity.loadingManager.showContent();
    }

    @Override
    public void hideLoading() {
        activity.loadingManager.showContent();
    }

    @Override
    public String getHttpTaskKey() {
        return "";
    }

}
