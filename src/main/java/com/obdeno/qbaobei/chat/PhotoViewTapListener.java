package com.obdeno.qbaobei.chat;

import android.view.View;

class PhotoViewTapListener implements uk.co.senab.photoview.j {
    final ShowBigImageActivity activity;

    PhotoViewTapListener(ShowBigImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void k() {
    }

    /**
     * Any tap on the photo closes the viewer; the view and coordinates are not used.
     */
    @Override
    public void a(View view, float x, float y) {
        activity.finish();
    }
}
