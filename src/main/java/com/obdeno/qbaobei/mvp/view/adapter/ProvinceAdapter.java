/*
 * Lists provinces in the area row layout. The province whose id equals selectedId gets a visible
 * fixed label, which is hidden on all other rows. Views are recycled through ProvinceViewHolder.
 * The province list field is public, so callers can read or swap it directly.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.db.bean.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    public List<Province> provinces;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Matched against each province id as text, e.g. id 3 matches "3". It must be set before rows
     * draw, since getView calls equals on it.
     */
    private String selectedId;

    public ProvinceAdapter(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = provinces;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedId(String selectedId) {
        // No redraw happens here; call notifyDataSetChanged for the mark to move.
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProvinceViewHolder holder;
        if (view == null) {
            holder = new ProvinceViewHolder(this);
            view = inflater.inflate(R.layout.item_area, null);
            holder.nameView = (TextView) view.findViewById(R.id.nameView_provinceAdapter);
            holder.tagView = (TextView) view.findViewById(R.id.tagView);
            view.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) view.getTag();
        }
        // Both branches set the name. The label is shown with its text only for the match and
        // hidden otherwise, so recycled rows lose old marks.
        if (selectedId.equals(provinces.get(position).getId() + "")) {
            holder.nameView.setText(provinces.get(position).getName());
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("已选位置");
        } else {
            holder.nameView.setText(provinces.get(position).getName());
            holder.tagView.setVisibility(View.GONE);
        }
        return view;
    }
}
