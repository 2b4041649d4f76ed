/*
 * Retry click for HomeFragment: it shows the content view again, then puts the list into its
 * refreshing state.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {

    final HomeRetryListener parent;

    HomeRetryClickListener(HomeRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.loadingManager.showContent();
        parent.fragment.getRecycler().setRefreshing();
    }
}
