/*
 * Sets up the member info loading views. The empty view shows the member-empty error in its
 * info_hint_text child when that child exists. The retry view gets a listener that reloads the
 * friend info.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FamilyMemberLoadingListener extends OnLoadingAndRetryListener{

    FamilyMemberInfoActivity activity;

    FamilyMemberLoadingListener(FamilyMemberInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View v) {
        if (v != null){
            TextView tv = (TextView) v.findViewById(R.id.info_hint_text);
            if (tv != null)
                tv.setText(activity.getString(R.string.error_member_empty));
        }
    }

    @Override
    public void setRetryEvent(View v) {
        v.setOnClickListener(new FamilyMemberRetryClickListener(this));
    }
}
