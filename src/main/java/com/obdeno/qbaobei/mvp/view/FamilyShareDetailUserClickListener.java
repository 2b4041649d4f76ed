/*
 * Opens a profile when the share's author is tapped. If the signed-in user wrote the share, their
 * own profile screen opens; otherwise that author's member info screen opens.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.model.UserPrefs;

class FamilyShareDetailUserClickListener  implements View.OnClickListener {
    private final FamilyShareDetailActivity activity;

    FamilyShareDetailUserClickListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int userId = Integer.valueOf (UserPrefs.getUserId());
        // shareData must already be loaded, because its share is read without a null check.
        if (activity.shareData.getShare().getUserId() == userId) {//如果是自己
            Intent intent = new Intent(activity, MyProfileDetailActivity_.class);
            activity.startActivity(intent);
        } else {
            FamilyMemberInfoActivity.start(activity,activity.shareData.getShare().getUserId(),false);
        }
    }
}
