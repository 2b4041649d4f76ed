/*
 * Binds a list of string maps to the rows of a ListView, showing each map's "item" value as the
 * row title and tinting one selected row light gray. getView inflates a row only when there is no
 * recycled one, caches its views in a HappinessViewHolder stored as the view tag, and reuses both
 * when the list recycles the row.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import java.util.List;
import java.util.Map;

public class HappinessListAdapter extends BaseAdapter {
    private List<Map<String, String>> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is tinted
     * until setSelectedPosition is called.
     */
    private int selectedPosition;

    public HappinessListAdapter(Context context, List<Map<String, String>> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index and does not redraw anything, so the caller has to refresh the list,
     * for example with notifyDataSetChanged, before the new highlight appears.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return items == null ? 0 : items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HappinessViewHolder holder;
        if (convertView == null) {
            holder = new HappinessViewHolder(this);
            convertView = inflater.inflate(R.layout.item_happiness_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_txt);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.row_container);

            convertView.setTag(holder);
        } else {
            holder = (HappinessViewHolder) convertView.getTag();
        }
        // Both branches set a color because a recycled row may still carry the gray background it
        // had at an earlier selected position.
        if (position == selectedPosition) {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#ececec"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.WHITE);
        }
        holder.titleView.setText(items.get(position).get("item"));
        return convertView;
    }
}
