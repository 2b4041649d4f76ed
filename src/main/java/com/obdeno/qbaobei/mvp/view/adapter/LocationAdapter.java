/*
 * Lists geocoded locations with two row layouts. Position 0 uses the current-location layout with
 * only an icon, and later positions show name and address. One position at a time is marked
 * selected, either by index or by matching name and address against a given location. The marked
 * row gets the selected icon and the others a transparent one.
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
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GeocodingReturn> locations = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public LocationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Setting the selection redraws the list so the icon moves at once.
        notifyDataSetChanged();
    }

    public void addLocation(GeocodingReturn location) {
        this.locations.add(location);
        notifyDataSetChanged();
    }

    /**
     * Appends the new results, then scans the whole list, older entries included, for one whose
     * name and address both equal current's; the last match wins. For example, if entries 2 and 5
     * match, selectedPosition ends at 5. With no match the previous selection stays.
     */
    public void addLocations(List<GeocodingReturn> locations, GeocodingReturn current) {
        this.locations.addAll(locations);
        if (current != null) {
            for (int i = 0; i < this.locations.size(); i++) {
                GeocodingReturn location = this.locations.get(i);
                if (location != null) {
                    // Null names or addresses never match, even when current's are null too.
                    if (location.getName() != null && location.getName().equals(current.getName())) {
                        if (location.getAddr() != null && location.getAddr().equals(current.getAddr())) {
                            this.selectedPosition = i;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public GeocodingReturn getLocation(int position) {
        return locations.get(position);
    }

    @Override
    public int getCount() {
        return locations == null ? 0 : locations.size();
    }

    @Override
    public Object getItem(int position) {
        return getLocation(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two row types let the ListView recycle current-location rows and normal rows separately,
        // so a row is never rebound with the other layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row uses type 0.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int viewType = getItemViewType(position);
        LocationViewHolder holder;
        if (view == null) {
            holder = new LocationViewHolder(this);
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.item_location_current, null);
                    holder.iconView = (ImageView) view.findViewById(R.id.iconView);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.item_location, null);
                    holder.nameView = (TextView) view.findViewById(R.id.nameView_locationAdapter);
                    holder.addrView = (TextView) view.findViewById(R.id.addrView);
                    holder.iconView = (ImageView) view.findViewById(R.id.iconView_locationAdapter);
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (LocationViewHolder) view.getTag();
        }
        GeocodingReturn location = locations.get(position);
        // Type 0 rows have no name or address views, so text is set only for type 1.
        if (viewType == 1) {
            holder.nameView.setText(location.getName());
            holder.addrView.setText(location.getAddr());
        }
        if (selectedPosition == position) {
            holder.iconView.setImageResource(R.mipmap.icon_location_selected);
        } else {
            // The transparent color resource clears the icon on rows that are not selected.
            holder.iconView.setImageResource(R.color.transparent);
        }
        return view;
    }
}
