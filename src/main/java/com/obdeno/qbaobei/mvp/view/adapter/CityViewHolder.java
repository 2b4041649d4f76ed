/*
 * Caches the name, label and icon views of one CityAdapter row in the row's tag for reuse.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CityViewHolder {
    final CityAdapter adapter;
    TextView nameView;
    TextView tagView;
    ImageView iconView;

    public CityViewHolder(CityAdapter cityAdapter) {
        this.adapter = cityAdapter;
    }
}
