package com.obdeno.qbaobei.mvp.v;

import android.content.Intent;

import com.obdeno.common.util.TimeFormatter;
import com.obdeno.media.AudioService;
import com.obdeno.qbaobei.view.MySeekBar;

/**
 * Dragging the seek bar of StoryPlayActivity shows the time under the thumb; letting go moves the
 * story there.
 */
class SeekChangeListener implements MySeekBar.OnSeekChangeListener {

    final StoryPlayActivity activity;

    SeekChangeListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(MySeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.elapsedView.setText(TimeFormatter.format(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(MySeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(MySeekBar seekBar) {
        if (AudioService.getInstance() != null) {
            AudioService.getInstance().sendSeek(new Intent(), seekBar.getProgress());
        }
    }
}
