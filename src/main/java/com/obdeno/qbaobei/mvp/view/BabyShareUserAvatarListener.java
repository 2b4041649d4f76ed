/*
 * On a user avatar click, opens the user's own profile page when the share's author id equals the
 * stored user id, and otherwise opens the family member info page for that author.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.model.UserPrefs;

class BabyShareUserAvatarListener implements View.OnClickListener {
    final BabyShareDetailActivity activity;

    BabyShareUserAvatarListener(BabyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shareData.getShare().getUserId() == Integer.valueOf(UserPrefs.getUserId())) {
            activity.startActivity(new Intent(activity, MyProfileDetailActivity_.class));
        } else {
            // The false argument goes straight to FamilyMemberInfoActivity.start, matching the
            // other share avatar listener.
            FamilyMemberInfoActivity.start(activity, activity.shareData.getShare().getUserId(), false);
        }
    }
}
