/*
 * Callback, handed to the gallery adapter, for clicks on the camera entry.
 */
package com.jf.gallery.view;

import android.view.View;

/**
 * 拍摄点击监听事件
 */
public interface CameraClickListener {

    void onCameraClick(View v);
}
