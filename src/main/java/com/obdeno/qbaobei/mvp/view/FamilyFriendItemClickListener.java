/*
 * Opens a baby's home page when a row in the friend's baby list is tapped. The row position
 * indexes friendInfo.getBabies(), and that baby's id string is parsed to an int before it goes
 * into the intent. A non-numeric id throws NumberFormatException.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

class FamilyFriendItemClickListener implements AdapterView.OnItemClickListener{

    FamilyMemberInfoActivity activity;

    GetFamilyFriendInfoReturn friendInfo;

    FamilyFriendItemClickListener(FamilyMemberInfoActivity activity,GetFamilyFriendInfoReturn friendInfo){
        this.activity = activity;
        this.friendInfo = friendInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, BabyHomeActivity_.class);
        intent.putExtra(IntentKey.BABY_ID.key, Integer.parseInt(friendInfo.getBabies().get( position).getBabyId()));
        activity.startActivity(intent);
    }
}
