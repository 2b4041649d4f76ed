/*
 * Routes the crop screen's two controls: left_control goes back through onBackPressed,
 * right_control starts cropAndSaveImage, and clicks from other views do nothing.
 */
package com.jf.gallery.crop;

import android.view.View;

import com.jf.gallery.R;

class ButtonClickListener implements View.OnClickListener {

    final UCropActivity activity;

    ButtonClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_control)
            activity.onBackPressed();
        else if (v.getId() == R.id.right_control) {
            //完成裁剪操作
            activity.cropAndSaveImage();
        }

    }
}
