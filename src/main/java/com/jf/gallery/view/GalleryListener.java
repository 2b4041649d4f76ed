/*
 * Gallery item callbacks for pick, unpick, preview and long press. Implementers also receive media
 * scanner connection callbacks through the inherited interface.
 */
package com.jf.gallery.view;

import android.media.MediaScannerConnection;
import android.view.View;

/**
 * 图片选择器事件接口
 */
public interface GalleryListener extends MediaScannerConnection.MediaScannerConnectionClient {

    public void onItemPick(View v, int pos);

    public void onItemUnpick(View v, int pos);

    public void onItemPreview(View v, int pos);

    public void onItemLongPress(View v, int pos);
}
