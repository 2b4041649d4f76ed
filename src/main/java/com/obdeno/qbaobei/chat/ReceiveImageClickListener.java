/*
 * Opens ShowBigImageActivity for a received image. The local Uri comes from the clicked view's
 * tag, and the remote URL and secret come from the captured message body. They are passed as the
 * "uri", "remotepath" and "secret" extras.
 */
package com.obdeno.qbaobei.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.ImageMessageBody;

class ReceiveImageClickListener implements View.OnClickListener {
    final ImageReceiveHolder holder;
    final ImageMessageBody msgBody;

    ReceiveImageClickListener(ImageReceiveHolder holder, ImageMessageBody msgBody) {
        this.holder = holder;
        this.msgBody = msgBody;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold a Uri, as ImageReceiveHolder.bindMessage sets it; any other non-null
        // object makes this cast throw.
        Uri uri = (Uri) view.getTag();
        Intent showBigImage = new Intent(view.getContext(), ShowBigImageActivity.class);
        showBigImage.putExtra("uri", uri);
        showBigImage.putExtra("remotepath", msgBody.getRemoteUrl());
        showBigImage.putExtra("secret", msgBody.getSecret());
        view.getContext().startActivity(showBigImage);
    }
}
