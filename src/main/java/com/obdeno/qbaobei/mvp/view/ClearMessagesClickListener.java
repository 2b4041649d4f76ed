/*
 * On click, opens an action sheet with a clear-all-messages text first and a cancel text second,
 * and lets ClearMessagesPopupListener act on the chosen index.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

import app.popup.view.ActionSheetPopup;

class ClearMessagesClickListener implements View.OnClickListener{

    EventsActivity activity;

    ClearMessagesClickListener(EventsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionSheetPopup popup = new ActionSheetPopup(activity);
        popup.setTexts("清空所有消息", "取消");
        popup.setItemClickListener(new ClearMessagesPopupListener(this));
        popup.show();
    }
}
