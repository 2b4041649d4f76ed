/*
 * Opens the baby home screen for the baby the user taps in the invite list, reading that baby from
 * the activity's inviteInfo.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.chat.IntentKey;

class AcceptInviteItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AcceptInviteActivity activity;

    AcceptInviteItemClickListener(AcceptInviteActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View v, int postion, long id) {
        Intent intent = new Intent(activity, BabyHomeActivity_.class);
        // The row position indexes getBabys() directly, so list order must match the rows. The id
        // string must parse as an int, or parseInt throws.
        intent.putExtra(IntentKey.BABY_ID.key, Integer.parseInt(activity.inviteInfo.getBabys().get(postion).getBabyId()));
        activity.startActivity(intent);
    }

}
