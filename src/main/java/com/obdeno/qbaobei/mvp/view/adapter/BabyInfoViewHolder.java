/*
 * Caches the avatar and name views of one BabyInfoAdapter row so getView can skip repeated
 * findViewById lookups.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class BabyInfoViewHolder {
    final BabyInfoAdapter adapter;
    SimpleDraweeView avatarView;
    TextView nameView;

    BabyInfoViewHolder(BabyInfoAdapter babyInfoAdapter) {
        this.adapter = babyInfoAdapter;
    }
}
