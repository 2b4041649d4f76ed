/*
 * List adapter for relation choices. Each row shows a name, a description and a radio button whose
 * checked state comes from a map of position to Boolean. setRelations supplies the data, and
 * setDefaultPosition replaces the map with a single checked entry. Neither setter calls
 * notifyDataSetChanged.
 */
package com.obdeno.qbaobei.view.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;

import java.util.HashMap;
import java.util.List;

public class ChooseRelationshipAdapter extends BaseAdapter {
    private Context context;
    //选择默认位置
    private int defaultPosition = 0;
    //选择状态集合
    HashMap<Integer,Boolean> states = new HashMap<Integer, Boolean>();
    private List<GetRelationListReturn> relations;

    public ChooseRelationshipAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null relations show as an empty list, while getItem and getView index into the list
        // directly.
        return relations == null?0:relations.size();
    }

    @Override
    public GetRelationListReturn getItem(int position) {
        return relations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetRelationListReturn grlr = relations.get(position);
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null){
            // Rows are inflated once and reused afterwards, with the holder caching the text views
            // in the tag.
            convertView = inflater.inflate(R.layout.item_relationship,null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvNameItemRelation);
            viewHolder.tvExplain = (TextView) convertView.findViewById(R.id.tvExplainItemRelation);
            viewHolder.linear_layout_up= (RelativeLayout) convertView.findViewById(R.id.rlItemRelationship);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText(grlr.getName());
        viewHolder.tvExplain.setText(grlr.getDescription());

        // The radio button is looked up again on every bind, not cached when the row is inflated.
        viewHolder.rb_state= (RadioButton) convertView.findViewById(R.id.rbItemRelationship);
        boolean res = false;
        // Both null and false leave the row unchecked and store false, so the map gains an entry
        // for each position shown.
        if (states.get(position) == null || states.get(position) == false){
            res = false;
            states.put(position,false);
        }
        else if (states.get(position)){
            res = true;
        }
        viewHolder.rb_state.setChecked(res);
        return convertView;
    }


    static class ViewHolder{
        TextView tvName,tvExplain;
        RelativeLayout linear_layout_up;
        RadioButton rb_state;
    }

    public void setDefaultPosition(int position){
        this.defaultPosition = position;
        // A new map makes the given position the only checked row; for example,
        // setDefaultPosition(2) checks row 2, and the previously checked row reads as unchecked on
        // its next bind.
        this.states = new HashMap<Integer, Boolean>();
        this.states.put(position,true);
    }

    public void setRelations(List<GetRelationListReturn> relations) {
        this.relations = relations;
    }
}
