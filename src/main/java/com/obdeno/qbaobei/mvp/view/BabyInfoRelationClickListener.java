/*
 * Builds and shows a bottom popup of relation actions for the baby each time the view is clicked;
 * BabyInfoRelationPopupListener handles the choices.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import app.popup.view.SlideFormBottomPopup;

class BabyInfoRelationClickListener implements View.OnClickListener {

    final BabyInfoActivity activity;

    BabyInfoRelationClickListener(BabyInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new popup and stores it on the activity, replacing any earlier one.
        activity.popupMenu = new SlideFormBottomPopup(activity);
        activity.popupMenu.setTexts(activity.getString(R.string.baby_info_add),
                activity.getString(R.string.baby_info_cancel_relate),
                activity.getString(R.string.cancel));
        // the first entry is only a title
        TextView view = activity.popupMenu.getFirstText();
        view.setPressed(false);
        view.setClickable(false);
        // Clearing the background removes the pressed highlight from the title row.
        view.setBackgroundResource(0);
        activity.popupMenu.getSecondText().setTextColor(activity.getResources().getColor(R.color.baby_info_sign));
        // The popup listener reaches the activity through this listener, not directly.
        activity.popupMenu.setItemClickListener(new BabyInfoRelationPopupListener(this));
        activity.popupMenu.showPopup();
    }

}
