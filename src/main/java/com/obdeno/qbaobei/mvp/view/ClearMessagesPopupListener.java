/*
 * Handles the clear-messages action sheet: index 0, the first text, asks the events presenter to
 * clear reminders, while any other index, such as cancel, does nothing.
 */
package com.obdeno.qbaobei.mvp.view;

import app.popup.view.ItemClickListener;

class ClearMessagesPopupListener implements ItemClickListener{

    ClearMessagesClickListener parent;

    ClearMessagesPopupListener(ClearMessagesClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int itemId) {
        switch (itemId){
            case 0:
                parent.activity.presenter.clearRemind();
                break;
        }
    }
}
