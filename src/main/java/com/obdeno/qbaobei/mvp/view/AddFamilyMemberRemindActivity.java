/*
 * Remind screen for inviting family members. initTitleBar titles it with the app name, hides the
 * invite area and shows the remind panel, and onClickView opens the invite screen only for the
 * invite button id.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdeno.qbaobei.R;

public class AddFamilyMemberRemindActivity extends BaseActivity {

    LinearLayout remindLayout;

    RelativeLayout inviteLayout;

    public void initTitleBar() {
        String title = getResources().getString(R.string.app_name);
        titleBar.setCenterTitle(title);
        inviteLayout.setVisibility(View.GONE);
        remindLayout.setVisibility(View.VISIBLE);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
        case R.id.invite_btn:
            // 邀请家长
            InviteMemberActivity_.intent(this).start();
            break;
        default:
            break;
        }
    }
}
