/*
 * Hooks retry behaviour into the loading-and-retry view: each retry view it is handed gets a click
 * handler that reloads FindFragment's list, and a null retry view gets none.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FindRetryListener extends OnLoadingAndRetryListener {
    final FindFragment fragment;

    FindRetryListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setRetryEvent(View retryView) {
        if (retryView != null) {
            retryView.setOnClickListener(new FindRetryClickListener(this));
        }
    }
}
