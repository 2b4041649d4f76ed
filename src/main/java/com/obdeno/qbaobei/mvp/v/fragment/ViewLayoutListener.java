package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the refresh spinner of FamilyFragment once its view has been laid out, which is the first
 * moment the spinner can show. It runs once; the arriving list stops the spinner.
 */
class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FamilyFragment fragment;
    final View view;

    ViewLayoutListener(FamilyFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.refreshLayout.setRefreshing(true);
    }
}
