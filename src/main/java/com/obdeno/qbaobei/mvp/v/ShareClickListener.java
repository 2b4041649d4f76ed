package com.obdeno.qbaobei.mvp.v;

import android.view.View;

import com.obdeno.qbaobei.AppUtils;

/**
 * Shares the loaded story to WeChat with the share page the server gave, its cover as picture.
 */
class ShareClickListener implements View.OnClickListener {

    final StoryPlayActivity activity;

    ShareClickListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.story == null || activity.share == null) {
            return;
        }
        AppUtils.shareToWeixin(activity, activity.story.getCover(), activity.share.getTitle(),
                activity.share.getContent(), activity.share.getUrl());
    }
}
