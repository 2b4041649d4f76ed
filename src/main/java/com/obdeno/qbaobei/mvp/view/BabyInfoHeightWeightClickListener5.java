/*
 * Another copy of the height-weight click handler: each click calls setRlRecordHeightWeight on the
 * activity with the clicked view.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class BabyInfoHeightWeightClickListener5 implements View.OnClickListener {

    final BabyInfoActivity_ activity;

    BabyInfoHeightWeightClickListener5(BabyInfoActivity_ a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.setRlRecordHeightWeight(v);
    }

}
