package com.obdeno.qbaobei.mvp.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdeno.media.data.model.AudioItem;
import com.obdeno.media.data.model.AudioState;

/**
 * Follows AudioService's broadcasts on the story search screen: the floating play button is marked
 * selected while a story plays.
 */
class SearchAudioReceiver extends BroadcastReceiver {

    final StorySearchActivity activity;

    SearchAudioReceiver(StorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioItem item = (AudioItem) intent.getSerializableExtra("audio");
        activity.suspensionPlayView.setSelected(item != null && item.getState() == AudioState.PLAYING);
    }
}
