/*
 * Click handler that passes the tapped view to BabyInfoActivity_.setRlRecordHeightWeight; it keeps
 * no state besides the activity reference.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyInfoHeightWeightClickListener implements View.OnClickListener {

    final BabyInfoActivity_ activity;

    BabyInfoHeightWeightClickListener(BabyInfoActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.setRlRecordHeightWeight(v);
    }

}
