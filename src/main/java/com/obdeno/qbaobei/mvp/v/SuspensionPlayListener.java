package com.obdeno.qbaobei.mvp.v;

import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;
import com.obdeno.qbaobei.view.StorySuspensionPlayView;

/**
 * When nothing has played yet, the floating play button of the search screen plays the story the
 * story list picked for it; null when it sent none.
 */
class SuspensionPlayListener implements StorySuspensionPlayView.StorSuspensionPlayViewListener {

    final StorySearchActivity activity;

    SuspensionPlayListener(StorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public RandomStoryInfo getRandrom() {
        return activity.randomStory;
    }
}
