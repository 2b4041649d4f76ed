package com.obdeno.qbaobei.mvp.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.TimeFormatter;
import com.obdeno.media.data.model.AudioItem;
import com.obdeno.media.data.model.AudioState;
import com.obdeno.qbaobei.R;

/**
 * Follows AudioService's broadcasts for the story shown on StoryPlayActivity: loading, the play
 * button's look, and the position on the seek bar. Broadcasts about other stories are ignored.
 */
class AudioStateReceiver extends BroadcastReceiver {

    final StoryPlayActivity activity;

    AudioStateReceiver(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioItem item = (AudioItem) intent.getSerializableExtra("audio");
        if (item == null || item.getStoryId() != StringUtils.parseIntSafe(activity.storyId)) {
            return;
        }
        AudioState state = item.getState();
        activity.loadingBar.setVisibility(state == AudioState.PREPARING ? View.VISIBLE : View.GONE);
        // Same look as the notification: button_play while playing, button_pause otherwise.
        activity.playButton.setImageResource(state == AudioState.PLAYING ? R.drawable.button_play : R.drawable.button_pause);
        if (item.getDuration() > 0) {
            activity.seekBar.setMax(item.getDuration());
            activity.seekBar.setProgress(item.getPosition());
            activity.elapsedView.setText(TimeFormatter.format(item.getPosition()));
            activity.totalTimeView.setText(TimeFormatter.format(item.getDuration()));
        }
    }
}
