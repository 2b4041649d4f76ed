package com.obdeno.qbaobei.view.retryview;

import android.view.View;

/**
 * Hands each state view to the screen once LoadingAndRetryManager has built it, so the screen can
 * fill in texts and wire clicks. A method left alone does nothing.
 */
public abstract class OnLoadingAndRetryListener {

    public void setRetryEvent(View retryView) {
    }

    public void setLoadingEvent(View loadingView) {
    }

    public void setEmptyEvent(View emptyView) {
    }
}
