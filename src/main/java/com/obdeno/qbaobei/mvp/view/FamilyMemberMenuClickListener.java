/*
 * Builds and shows the member menu as a bottom popup stored in activity.deleteDialog, with three
 * texts: remove tag, set voice note and cancel.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import app.popup.view.SlideFormBottomPopup;

class FamilyMemberMenuClickListener implements View.OnClickListener{

    FamilyMemberInfoActivity activity;

    FamilyMemberMenuClickListener(FamilyMemberInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog = new SlideFormBottomPopup(activity);
        activity.deleteDialog.setTexts(activity.getString(R.string.text_remove_tag), activity.getString(R.string.text_set_voice_note), activity.getString(R.string.text_get_action_cancel));

        // The first text serves as a title: it is made unclickable and unpressed and has no
        // background, while the second text takes the primary color.
        TextView tv = activity.deleteDialog.getFirstText();
        tv.setClickable(false);
        tv.setPressed(false);
        tv.setBackgroundResource(0);

        tv = activity.deleteDialog.getSecondText();
        tv.setTextColor(activity.getResources().getColor(R.color.primary_color));

        // The item listener deletes the friend only when index 1, the second text, is chosen.
        activity.deleteDialog.setItemClickListener(new FamilyMemberMenuItemListener(this));

        activity.deleteDialog.show();
    }
}
