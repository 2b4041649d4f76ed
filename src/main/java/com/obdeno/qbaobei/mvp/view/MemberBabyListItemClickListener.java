package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.chat.IntentKey;

/**
 * Opens the member baby-info screen for the tapped baby in the family list.
 */
class MemberBabyListItemClickListener implements AdapterView.OnItemClickListener {
    final MemberBabyListActivity activity;

    MemberBabyListItemClickListener(MemberBabyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MemberBabyInfoActivity_.class);
        // The id is sent as a String (number plus ""). position indexes familyBabyReturn's list
        // directly, so the adapter's rows must be in the same order as that list.
        intent.putExtra(IntentKey.BABY_ID.key, 
            activity.familyBabyReturn.getFamilyBaby().get(position).getBabyId() + "");
        activity.startActivity(intent);
    }
}
