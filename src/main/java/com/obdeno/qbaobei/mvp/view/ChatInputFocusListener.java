/*
 * Hides the chat extra panel each time the watched view gains focus; losing focus leaves the panel
 * as it is.
 */
package com.obdeno.qbaobei.mvp.view;

import android.view.View;

class ChatInputFocusListener implements View.OnFocusChangeListener {
    final ChatActivity activity;

    ChatInputFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.extraPanel.setVisibility(View.GONE);
        }
    }
}
