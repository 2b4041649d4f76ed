/*
 * Lists cities in the shared area row layout. The city whose id matches selectedId gets a visible
 * fixed label, and every other row hides that label. Row views are recycled through
 * CityViewHolder.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.db.bean.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<City> cities;
    /**
     * Compared against each city's id turned to text, e.g. id 12 matches "12". It must be set
     * before rows draw, since getView calls equals on it.
     */
    private String selectedId;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not refresh rows; the new mark appears on the next redraw.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder;
        if (view == null) {
            holder = new CityViewHolder(this);
            view = inflater.inflate(R.layout.item_area, null);
            holder.nameView = (TextView) view.findViewById(R.id.nameView_provinceAdapter);
            holder.tagView = (TextView) view.findViewById(R.id.tagView);
            holder.iconView = (ImageView) view.findViewById(R.id.iconView_cityAdapter);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }
        // Resource 0 clears any icon left on a recycled row.
        holder.iconView.setImageResource(0);
        // The name is set on both branches; only the label's visibility and text differ.
        if (selectedId.equals(cities.get(position).getId() + "")) {
            holder.nameView.setText(cities.get(position).getName());
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("已选位置");
        } else {
            holder.nameView.setText(cities.get(position).getName());
            holder.tagView.setVisibility(View.GONE);
        }
        return view;
    }
}
