/*
 * Row holder for sent text messages. Besides the shared subtitle, avatar and text views, it binds
 * the fail icon, name, date and loading bar. bindMessage sets the subtitle and avatar, then the
 * status icons, then the text body, then the resend click. The status override maps the send
 * status to the visibility of the spinner and fail icon.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;

public class TextSendHolder extends BaseMessageHolder {
    public TextSendHolder(Context context, View itemView, RecyclerView.Adapter adapter) {
        super(context, itemView, adapter);
        subtitleView = (TextView) itemView.findViewById(R.id.item_subtitle);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.item_avatar);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.item_content_layout);
        contentText = (TextView) itemView.findViewById(R.id.item_text_body);
        failIcon = (ImageView) itemView.findViewById(R.id.item_fail);
        nameView = (TextView) itemView.findViewById(R.id.item_name);
        dateView = (TextView) itemView.findViewById(R.id.item_date);
        loadingBar = (ProgressBar) itemView.findViewById(R.id.item_loading_bar);
    }

    @Override
    public void bindMessage(EMMessage message) {
        bindSubtitle();
        bindAvatar(message);
        updateStatusIcons(message);
        bindTextBody(message);
        bindResendClick();
    }

    @Override
    protected void updateStatusIcons(EMMessage msg) {
        // Both icons are reset first, so a recycled row never keeps another message's state; each
        // branch then shows only what it needs.
        loadingBar.setVisibility(View.GONE);
        failIcon.setVisibility(View.GONE);

        if (msg.status == EMMessage.Status.SUCCESS) {
            loadingBar.setVisibility(View.GONE);
            failIcon.setVisibility(View.GONE);
        } else if (msg.status == EMMessage.Status.INPROGRESS) {
            loadingBar.setVisibility(View.VISIBLE);
            // Only an in-progress send calls bindSendCallback; finished, failed and created
            // messages don't.
            bindSendCallback();
        } else if (msg.status == EMMessage.Status.FAIL) {
            loadingBar.setVisibility(View.GONE);
            // FAIL is the only status that shows the fail icon.
            failIcon.setVisibility(View.VISIBLE);
        } else {
            // CREATE and any other status hide both icons, the same as SUCCESS.
            loadingBar.setVisibility(View.GONE);
            failIcon.setVisibility(View.GONE);
        }
    }
}
