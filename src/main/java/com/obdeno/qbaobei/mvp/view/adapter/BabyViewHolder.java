/*
 * Holds the avatar, name, gender and delete views of one BabyAdapter row; it is stored as the
 * row's tag so recycled rows skip findViewById.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BabyViewHolder {
    final BabyAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    ImageView genderView;
    ImageView deleteView;

    public BabyViewHolder(BabyAdapter babyAdapter) {
        this.adapter = babyAdapter;
    }

}
