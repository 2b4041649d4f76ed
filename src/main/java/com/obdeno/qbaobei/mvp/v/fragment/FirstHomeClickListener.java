/*
 * Forwards a click to HomeFragment_'s own onClick, where the clicked view's id decides the action.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

class FirstHomeClickListener implements View.OnClickListener {
    final HomeFragment_ fragment;

    FirstHomeClickListener(HomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }
}
