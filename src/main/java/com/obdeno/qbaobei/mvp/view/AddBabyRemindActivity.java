/*
 * Remind screen offering two actions, inviting a parent or adding a baby, dispatched by view id in
 * onClickView. initTitleBar sets the app name as title and reveals the remind panel, and a
 * successful result from a screen started here closes this one.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdeno.qbaobei.R;

public class AddBabyRemindActivity extends BaseActivity {

    LinearLayout remindLayout;

    Button inviteButton;

    Button addBabyButton;

    public void initTitleBar() {
        String title = getResources().getString(R.string.app_name);
        titleBar.setCenterTitle(title);
        // 显示提示信息
        remindLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so an OK result from any screen started for result, such as
        // the add-baby page, finishes this activity.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
        case R.id.invite_btn:
            // 邀请家长
            InviteMemberActivity_.intent(this).start();
            break;
        case R.id.add_baby_btn:
            // 添加宝贝
            Intent intent = new Intent(AddBabyRemindActivity.this, AddBabyActivity_.class);
            startActivityForResult(intent, 4609);
            break;
        default:
            break;
        }
    }

}
