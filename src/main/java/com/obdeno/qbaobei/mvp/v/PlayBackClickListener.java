package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * A tap on the top bar of StoryPlayActivity goes back like the back key.
 */
class PlayBackClickListener implements View.OnClickListener {

    final StoryPlayActivity activity;

    PlayBackClickListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
