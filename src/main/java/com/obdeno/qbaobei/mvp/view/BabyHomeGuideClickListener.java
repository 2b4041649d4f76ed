/*
 * Dismisses the baby home guide by storing "baby_home_guide_key" as true, which is the key
 * BabyHomeHeaderRunnable checks before it scrolls the list for the guide, and then hides the
 * header bar.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.PreferenceHelper;

class BabyHomeGuideClickListener implements View.OnClickListener {

    final BabyHomeIntroRunnable intro;

    BabyHomeGuideClickListener(BabyHomeIntroRunnable intro) {
        this.intro = intro;
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper.getInstance().putBoolean("baby_home_guide_key", true);
        intro.activity.headerBar.setVisibility(View.GONE);
    }
}
