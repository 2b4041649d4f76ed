/*
 * Click listener that shows a new HomeFunFragment dialog through the main activity's support
 * fragment manager.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.qbaobei.mvp.v.fragment.HomeFunFragment;

class MainHomeFunClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainHomeFunClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new HomeFunFragment().show(activity.getSupportFragmentManager(), "HomeFunFragment");
    }
}
