/*
 * Retry tap handler that asks the baby-info presenter to load the baby again, using the activity's
 * babyId.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class MemberBabyInfoRetryClickListener implements View.OnClickListener {
    final MemberBabyInfoRetryListener parent;

    MemberBabyInfoRetryClickListener(MemberBabyInfoRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.presenter.loadBabyInfo(parent.activity.babyId);
    }
}
