/*
 * Base holder for chat bubbles that adds two shared behaviours to ChatViewHolder. One shows the
 * send state of the bound message through the loading bar, an optional progress text and the fail
 * icon. The other fills a thumbnail view from the shared image cache or from a background load.
 * progressText may be null and is then skipped. The constructor casts its context to ChatActivity,
 * so the holder can only be created from that activity.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.jf.gallery.ImageCache;
import com.jf.image.ScreenUtils;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.mvp.view.ChatActivity;

public abstract class ChatMessageHolder extends ChatViewHolder {

    protected DisplayMetrics displayMetrics;
    protected int thumbnailSize;

    public ChatMessageHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
        displayMetrics = ScreenUtils.getDisplayMetrics((ChatActivity) context);
        // The thumbnail side is a third of the screen width; for example, 1080 px gives 360.
        // widthPixels / 3 is integer division, so Math.round receives an already truncated value
        // and 1081 also gives 360.
        thumbnailSize = Math.round(displayMetrics.widthPixels / 3);
        Logger.logDebug("pxValue=" + thumbnailSize);
    }

    /**
     * Calls bindSendCallback before reading the status. Success hides all three indicators, and
     * failure shows only the fail icon. In-progress and any other status show the bar and the
     * progress as a percentage, such as 42%.
     */
    protected void updateStatusView() {
        bindSendCallback();

        switch (message.status) {
            case SUCCESS:
                // 发送成功
                loadingBar.setVisibility(View.INVISIBLE);

                if (progressText != null) {
                    progressText.setVisibility(View.INVISIBLE);
                }

                failIcon.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                // 发送失败
                loadingBar.setVisibility(View.INVISIBLE);

                if (progressText != null) {
                    progressText.setVisibility(View.INVISIBLE);
                }

                failIcon.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                // 发送中
                loadingBar.setVisibility(View.VISIBLE);

                if (progressText != null) {
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(message.progress + "%");
                }

                failIcon.setVisibility(View.INVISIBLE);
                break;
            default:
                // 发送消息
                loadingBar.setVisibility(View.VISIBLE);

                if (progressText != null) {
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(message.progress + "%");
                }

                failIcon.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Shows the cached bitmap at once when there is one; otherwise it starts an ImageLoadTask that
     * receives this holder, the path, the message, the remote dir and the view. Both branches
     * return true, so the result never signals a cache miss.
     */
    protected boolean loadImage(String thumbnailPath, ImageView iv_thumbnail, String remoteDir, EMMessage message) {
        Bitmap bitmap = ImageCache.getInstance().getBitmap(thumbnailPath);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv_thumbnail.setImageBitmap(bitmap);
            return true;
        } else {
            new ImageLoadTask(this, thumbnailPath, message, remoteDir, iv_thumbnail).execute();
            return true;
        }
    }

}
