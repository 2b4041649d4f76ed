package com.obdeno.qbaobei.mvp.v;

import android.os.CountDownTimer;
import android.view.View;

import com.obdeno.common.util.StringUtils;

/**
 * A tap on the story picture likes the story: an image rises in the diverge view and the count
 * goes up at once. Likes are gathered and sent together two seconds after the last tap; any left
 * when the screen is left are sent on its next resume.
 */
class PlayLayoutClickListener implements View.OnClickListener {

    final StoryPlayActivity activity;

    PlayLayoutClickListener(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.story == null) {
            return;
        }
        activity.pendingListenCount++;
        activity.progressView.setText(String.valueOf(StringUtils.parseIntSafe(activity.progressView.getText().toString()) + 1));
        activity.divergeView.startDiverges(activity.frameBitmaps.get(activity.random.nextInt(activity.frameBitmaps.size())));
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countDownTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (activity.pendingListenCount > 0) {
                    activity.presenter.reportListenCount(activity.storyId, "" + activity.pendingListenCount);
                    activity.pendingListenCount = 0;
                }
            }
        }.start();
    }
}
