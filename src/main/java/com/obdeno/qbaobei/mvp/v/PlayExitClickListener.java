package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * The back button of StoryPlayActivity closes the screen; the story keeps playing in the service.
 */
class PlayExitClickListener implements View.OnClickListener {

    final StoryPlayActivity activity;

    PlayExitClickListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
