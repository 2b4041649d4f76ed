package com.obdeno.qbaobei.mvp.v;

import android.graphics.PointF;

/**
 * Runs once StoryPlayActivity's diverge view has its size: the like images rise from its bottom
 * centre to its top centre, kept whole inside the view.
 */
class LayoutReadyRunnable implements Runnable {

    final StoryPlayActivity activity;

    LayoutReadyRunnable(StoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        float halfHeight = activity.frameBitmaps.get(0).getHeight() / 2f;
        float centerX = activity.divergeView.getWidth() / 2f;
        activity.divergeView.setStartPoint(new PointF(centerX, activity.divergeView.getHeight() - halfHeight));
        activity.divergeView.setEndPoint(new PointF(centerX, halfHeight));
    }
}
