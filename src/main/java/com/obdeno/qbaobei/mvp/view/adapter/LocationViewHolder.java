/*
 * Caches the views of one LocationAdapter row; for the current-location row only iconView is
 * filled, and the name and address views stay null.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LocationViewHolder {
    final LocationAdapter adapter;
    TextView nameView;
    TextView addrView;
    ImageView iconView;

    public LocationViewHolder(LocationAdapter locationAdapter) {
        this.adapter = locationAdapter;
    }

}
