/*
 * Retry click for the error layout: it reloads whichever type pageIndex holds when clicked, not
 * when the listener was created.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.view.View;

class HappinessRetryListener implements View.OnClickListener {

    final HappinessFragment fragment;

    HappinessRetryListener(HappinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectPage(fragment.pageIndex);
    }

}
