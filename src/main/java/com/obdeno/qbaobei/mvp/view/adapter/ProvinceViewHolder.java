/*
 * Caches the name and label views of a ProvinceAdapter row in the row's tag.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.widget.TextView;

public class ProvinceViewHolder {
    final ProvinceAdapter adapter;
    TextView nameView;
    TextView tagView;

    public ProvinceViewHolder(ProvinceAdapter provinceAdapter) {
        this.adapter = provinceAdapter;
    }
}
