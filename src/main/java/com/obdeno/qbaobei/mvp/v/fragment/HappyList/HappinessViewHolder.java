/*
 * Caches the title text and container layout of one list row, so HappinessListAdapter can rebind a
 * recycled row without looking its views up again.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class HappinessViewHolder {
    TextView titleView;
    RelativeLayout rowLayout;
    final HappinessListAdapter adapter;

    public HappinessViewHolder(HappinessListAdapter adapter) {
        this.adapter = adapter;
    }
}
