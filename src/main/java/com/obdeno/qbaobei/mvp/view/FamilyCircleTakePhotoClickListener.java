/*
 * On click, logs an analytics event, marks the next picked images as share images, and opens the
 * photo album with a limit of 9 and a size of 300 by 300.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.obdeno.qbaobei.chat.ImageEditType;

class FamilyCircleTakePhotoClickListener implements View.OnClickListener{

    FamilyCircleActivity activity;

    FamilyCircleTakePhotoClickListener(FamilyCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity,"Family_TakephotoBtn_Click");
        activity.imgType = ImageEditType.EDIT_IMAGE_SHARE_IMAGE.value;
        activity.openPhotoAlbumWithLimit(9, 300, 300);
    }
}
