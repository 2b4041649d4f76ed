/*
 * Dismisses the home guide overlay. It saves home_guide_key as true in preferences and then hides
 * the main activity's root layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.PreferenceHelper;

class MainGuideClickListener implements View.OnClickListener {
    final MainLayoutAdjustRunnable parent;

    MainGuideClickListener(MainLayoutAdjustRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The key is saved before hiding, so the flag is recorded even though the layout is simply
        // made GONE.
        PreferenceHelper.getInstance().putBoolean("home_guide_key", true);
        parent.activity.rootLayout.setVisibility(View.GONE);
    }
}
