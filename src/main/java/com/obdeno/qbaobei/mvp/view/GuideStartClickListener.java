/*
 * Start button on the guide screen: it stores the KEY_DISPLAY flag as "true" in the file cache,
 * then starts the login screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.cache.FileCacheStore;

class GuideStartClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FileCacheStore.get(activity).put("KEY_DISPLAY", "true");
        LoginActivity_.intentBuilder(activity).start();
    }
}
