/*
 * Click handler whose only action is calling openBabyHome on the generated BabyInfoActivity_.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyInfoSaveClickListener implements View.OnClickListener {

    final BabyInfoActivity_ activity;

    BabyInfoSaveClickListener(BabyInfoActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.openBabyHome();
    }

}
