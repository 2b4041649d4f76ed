/*
 * Handles a successful chat login for a FamilyFragment. It posts a ChatTitleUpdater to the UI
 * thread, then pushes the stored user nick to the chat manager.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.obdeno.qbaobei.chat.ChatManager;
import com.obdeno.qbaobei.mvp.model.UserPrefs;

class ChatLoginCallback implements EMCallBack {
    final FamilyFragment fragment;

    ChatLoginCallback(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        try {
            Activity activity = fragment.getActivity();
            // getActivity() is null once the fragment is detached, so the title update is skipped
            // then, but the nick update still runs.
            if (activity != null) {
                activity.runOnUiThread(new ChatTitleUpdater(this));
            }
            ChatManager.getInstance().updateNick(UserPrefs.getUserNick());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {

    }
}
