/*
 * Tag tap handler for the share detail screen that only writes the tapped tag's name to the debug
 * log; position indexes the share's tag list from shareData.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.OnTagClickListener;

class BabyShareTagClickListener implements OnTagClickListener {


    final BabyShareDetailActivity activity;

    BabyShareTagClickListener(BabyShareDetailActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(FlowTagLayout parent, View view, int position) {
        Logger.logDebug("onItemClick=" + activity.shareData.getShare().getTags().get(position).getTagName());
    }

}
