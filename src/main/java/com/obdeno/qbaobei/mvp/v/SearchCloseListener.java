package com.obdeno.qbaobei.mvp.v;

import android.support.v7.widget.SearchView;

/**
 * Closing the search view ends the story search screen. Returning false leaves SearchView's own
 * close handling in place.
 */
class SearchCloseListener implements SearchView.OnCloseListener {

    final StorySearchActivity activity;

    SearchCloseListener(StorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.finish();
        return false;
    }
}
