package com.obdeno.qbaobei.view.listView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of single choices with a radio mark. A tap on a row makes it the checked one; until then
 * the default position is checked.
 */
public class SingleChoiceAdapter extends BaseAdapter {

    private final Context context;
    private List<SingleChoiceData> items = new ArrayList<>();
    private int checkedPosition = -1;

    public SingleChoiceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SingleChoiceData> items) {
        this.items = items == null ? new ArrayList<SingleChoiceData>() : items;
    }

    public void setDefaultPosition(int position) {
        this.checkedPosition = position;
    }

    /**
     * Null when no row is checked or the checked position is outside the items.
     */
    public SingleChoiceData getCheckedData() {
        if (checkedPosition < 0 || checkedPosition >= items.size()) {
            return null;
        }
        return items.get(checkedPosition);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = (CheckedTextView) LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        row.setText(items.get(position).getText());
        row.setChecked(position == checkedPosition);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
