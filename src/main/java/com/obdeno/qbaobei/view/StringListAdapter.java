/*
 * RecyclerView adapter that shows a list of strings, one TextView row each. The list passed in is
 * kept by reference in the public data field. add, addAll, insert, remove and clear each change
 * that list and send the matching item notification, while edits made to data directly are not
 * announced to the RecyclerView.
 */
package com.obdeno.qbaobei.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import java.util.ArrayList;
import java.util.Arrays;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.textView);
        }
    }

    public ArrayList<String> data;

    public StringListAdapter(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_string, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(data.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void add(String item) {
        // Appending is an insert at the current size, reusing its notification.
        insert(item, data.size());
    }

    public void addAll(String[] items) {
        int start = data.size();
        data.addAll(start, Arrays.asList(items));
        notifyItemRangeInserted(start, items.length);
    }

    public void insert(String item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // The size is read before clearing, since the removal notice needs the old count.
        int itemCount = data.size();
        data.clear();
        notifyItemRangeRemoved(0, itemCount);
    }
}
