package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

/**
 * A tap on the index retry view goes back to the list and loads the feeds again from the first
 * page.
 */
class IndexRetryListener extends OnLoadingAndRetryListener implements View.OnClickListener {
    final IndexFragment fragment;

    IndexRetryListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setRetryEvent(View retryView) {
        retryView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        fragment.loadingManager.showContent();
        fragment.reloadIfLoggedIn();
    }
}
