/*
 * Click handler for the sender's own avatar: it opens MyProfileDetailActivity_ from the clicked
 * view's context and never reads the stored holder.
 */
package com.obdeno.qbaobei.chat;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;

class AvatarClickListener implements View.OnClickListener {
    final ChatViewHolder holder;

    AvatarClickListener(ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), MyProfileDetailActivity_.class);
        v.getContext().startActivity(intent);
    }
}
