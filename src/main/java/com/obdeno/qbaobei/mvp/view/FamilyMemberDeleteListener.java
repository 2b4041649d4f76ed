/*
 * After a delete is confirmed, finishes the member info screen with RESULT_OK and a del_info extra
 * of true, so the caller can tell the member was removed.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;

import jf.popup.dialog.DeleteConfirmCallback;

class FamilyMemberDeleteListener implements DeleteConfirmCallback{

    FamilyMemberInfoActivity activity;

    FamilyMemberDeleteListener(FamilyMemberInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("del_info", true));

        activity.finish();
    }
}
