/*
 * Puts the member-deleted error message in the empty view's hint text, and does nothing if the
 * view or its info_hint_text child is missing. The retry view gets no handler.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

class FamilyMemberEmptyListener extends OnLoadingAndRetryListener{

    FamilyMemberInfoActivity activity;

    FamilyMemberEmptyListener(FamilyMemberInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void setEmptyEvent(View v) {
        if (v != null){
            TextView tv = (TextView) v.findViewById(R.id.info_hint_text);
            if (tv != null)
                tv.setText(activity.getString(R.string.error_member_delete));
        }
    }

    @Override
    public void setRetryEvent(View v) {

    }
}
