/*
 * Row holder for sent image messages. The constructor binds the row's views, including the fail
 * icon, name and date. bindMessage stores the message, tags the image view with the local file Uri
 * for SendImageClickListener, and binds the avatar and subtitle. It then calls updateProgress and
 * finally binds the resend click. updateProgress loads a thumbnail derived from the local URL and
 * refreshes the status views.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

import java.io.File;

public class ImageSendHolder extends ChatMessageHolder {
    public ImageSendHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
        subtitleView = (TextView) itemView.findViewById(R.id.item_subtitle);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.item_avatar);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_content_layout);
        resendIcon = (ImageView) itemView.findViewById(R.id.item_resend);
        progressLayout = (LinearLayout) itemView.findViewById(R.id.item_progress_layout);

        loadingBar = (ProgressBar) itemView.findViewById(R.id.item_loading_bar);
        progressText = (TextView) itemView.findViewById(R.id.item_progress_text);
        failIcon = (ImageView) itemView.findViewById(R.id.item_fail);
        nameView = (TextView) itemView.findViewById(R.id.item_name);
        dateView = (TextView) itemView.findViewById(R.id.item_date);
    }


    @Override
    public void bindMessage(EMMessage message) {
        this.message = message;
        ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
        // A null local URL makes the File constructor throw here, before the null check in
        // updateProgress is reached.
        Uri uri = Uri.fromFile(new File(imageBody.getLocalUrl()));
        Log.d("Chat", "direct=" + message.direct + " Width=" + imageBody.getWidth() + " Heigh=" + imageBody.getHeight());
        resendIcon.setTag(uri);

        resendIcon.setOnClickListener(new SendImageClickListener(this, imageBody));
        bindAvatar(message);
        bindSubtitle();
        updateProgress(message);
        bindResendClick();
    }

    @Override
    protected void updateProgress(EMMessage message) {
        ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
        String url = imageBody.getLocalUrl();
        if (url != null) {
            // The thumbnail name comes from the local file name, so "/x/p.jpg" gives "thp.jpg" in
            // the image directory; the local path itself is passed as the full-image path.
            String thumPath = ChatTimeUtil.getThumbnailPath(url);
            // Relies on this.message already being set, which bindMessage does before calling
            // here.
            loadImage(thumPath, resendIcon, url, this.message);
        }
        // Status views are refreshed even when no image was loaded.
        updateStatusView();
    }
}
