/*
 * Wires the family circle's loading views: the empty view gets no handler, and the retry view gets
 * a click listener that restarts the feed refresh through FamilyCircleRetryClickListener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FamilyCircleLoadingRetryListener extends OnLoadingAndRetryListener{

    FamilyCircleActivity activity;

    FamilyCircleLoadingRetryListener(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View emptyView) {

    }

    @Override
    public void setRetryEvent(View retryView) {
        retryView.setOnClickListener(new FamilyCircleRetryClickListener(this));
    }
}
