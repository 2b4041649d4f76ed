/*
 * Attaches HomeFragment's retry click to the retry view of the loading-and-retry view; a null
 * retry view gets no handler.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class HomeRetryListener extends OnLoadingAndRetryListener {
    final HomeFragment fragment;

    HomeRetryListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setRetryEvent(View retryView) {
        if (retryView != null) {
            retryView.setOnClickListener(new HomeRetryClickListener(this));
        }
    }
}
