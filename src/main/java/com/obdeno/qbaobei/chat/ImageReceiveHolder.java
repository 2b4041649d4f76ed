/*
 * Row holder for received image messages. The constructor binds the row's views. bindMessage
 * stores the message, shows a default image and tags the image view with the local full-image Uri
 * for ReceiveImageClickListener, then binds the subtitle and avatar and calls updateProgress.
 * updateProgress shows or hides the progress layout by message status. For SUCCESS or CREATE with
 * a local URL, it also loads the thumbnail through loadImage.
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

public class ImageReceiveHolder extends ChatMessageHolder{
    public ImageReceiveHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);

        subtitleView = (TextView) itemView.findViewById(R.id.item_subtitle);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.item_avatar);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_content_layout);
        resendIcon = (ImageView) itemView.findViewById(R.id.item_resend);
        progressLayout = (LinearLayout) itemView.findViewById(R.id.item_progress_layout);
        loadingBar = (ProgressBar) itemView.findViewById(R.id.item_loading_bar);

        progressText = (TextView) itemView.findViewById(R.id.item_progress_text);
        timeView = (TextView) itemView.findViewById(R.id.item_time);
    }


    @Override
    public void bindMessage(EMMessage message) {
        this.message = message;
        ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
        Log.d("Chat", "direct=" + message.direct + " Width=" + imageBody.getWidth() + " Heigh=" + imageBody.getHeight());
        Uri thumb = Uri.fromFile(new File(ChatTimeUtil.getThumbnailPath(imageBody.getRemoteUrl())));
        // The full-image Uri is the remote URL's last segment inside the local image directory,
        // whether or not that file exists yet. For example, a URL ending "/abc" maps to "abc"
        // there.
        Uri uri = Uri.fromFile(new File(ChatTimeUtil.getImagePath(imageBody.getRemoteUrl())));
        // Setting the default drawable first stops a recycled row from keeping the previous
        // message's picture until a new one is loaded.
        resendIcon.setImageResource(R.drawable.default_image);

        resendIcon.setTag(uri);
        // A new listener is created on each bind, capturing this message's body for the remote URL
        // and secret.
        resendIcon.setOnClickListener(new ReceiveImageClickListener(this,imageBody));

        bindSubtitle();
        bindAvatar(message);
        // updateProgress reads the message field, so the assignment at the top of bindMessage must
        // run before it.
        updateProgress(message);

    }

    @Override
    protected void updateProgress(EMMessage msg) {

		bindResendCallback();
		if (msg.status == EMMessage.Status.SUCCESS) {
			progressLayout.setVisibility(View.GONE);
            ImageMessageBody imageMessageBody = (ImageMessageBody) msg.getBody();
            // A null local URL skips loading and leaves the default image. Otherwise the thumbnail
            // path comes from the thumbnail URL with the "th" prefix, and the full path comes from
            // the remote URL.
            if (imageMessageBody.getLocalUrl() != null) {
                String imagePath = ChatTimeUtil.getImagePath(imageMessageBody.getRemoteUrl());
                String thumbPath = ChatTimeUtil.getThumbnailPath(imageMessageBody.getThumbnailUrl());
                // Passes the message field rather than msg; when called from bindMessage, they are
                // the same object.
                loadImage(thumbPath, resendIcon, imagePath, message);
            }
		} else if (msg.status == EMMessage.Status.INPROGRESS) {
			// In-progress messages only show the progress layout and load no image.
			progressLayout.setVisibility(View.VISIBLE);
		} else if (msg.status == EMMessage.Status.CREATE) {
            progressLayout.setVisibility(View.GONE);
            ImageMessageBody imageMessageBody = (ImageMessageBody) msg.getBody();
            if (imageMessageBody.getLocalUrl() != null) {
                String imagePath = ChatTimeUtil.getImagePath(imageMessageBody.getRemoteUrl());
                String thumbPath = ChatTimeUtil.getThumbnailPath(imageMessageBody.getThumbnailUrl());
                loadImage(thumbPath, resendIcon, imagePath, message);
            }
        } else {
            // Any other status, such as FAIL, hides progress and loads nothing.
            progressLayout.setVisibility(View.GONE);
        }

    }
}
