/*
 * Implements all five pull-state callbacks of OnPullStateListener with empty bodies, so every pull
 * state it receives is ignored, and none of them reads the activity reference.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import zalmeno.refreshlayout.pulltorefresh.OnPullStateListener;

class BabyHomePanelSlideListener implements OnPullStateListener {

    final BabyHomeActivity activity;

    BabyHomePanelSlideListener(final BabyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullPrepare(View view, int newState) {

    }

    @Override
    public void onPullDistanceChanged(View view, float slideOffset, int newState) {

    }

    @Override
    public void onPullStart(View view, int newState) {

    }

    @Override
    public void onPullHandling(View view, int newState) {
    }

    @Override
    public void onPullFinish(View view, int newState) {
    }
}
