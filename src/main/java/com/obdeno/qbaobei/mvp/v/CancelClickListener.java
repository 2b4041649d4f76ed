package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * Hands clicks on the cancel/search button to StorySearchActivity's clickListener.
 */
class CancelClickListener implements View.OnClickListener {

    final StorySearchActivity_ activity;

    CancelClickListener(StorySearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clickListener(view);
    }
}
