package com.obdeno.qbaobei.mvp.v;

import android.content.Intent;
import android.view.View;

import com.obdeno.media.AudioService;
import com.obdeno.media.data.model.AudioItem;

/**
 * The play button of StoryPlayActivity: pauses the story while it plays, otherwise plays it, from
 * where it was paused when the service still holds it.
 */
class PlayToggleClickListener implements View.OnClickListener {

    final StoryPlayActivity activity;

    PlayToggleClickListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.audioItem == null) {
            return;
        }
        AudioService service = AudioService.getInstance();
        if (service == null) {
            // Starts the service; it is ready for the next tap.
            activity.startService(new Intent(activity, AudioService.class));
            return;
        }
        AudioItem current = service.getCurrentItem();
        if (service.isPlaying() && current != null && current.getStoryId() == activity.audioItem.getStoryId()) {
            service.sendPause(new Intent());
        } else {
            service.sendPlay(new Intent(), activity.audioItem, false);
        }
    }
}
