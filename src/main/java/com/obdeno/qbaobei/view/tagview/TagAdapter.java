package com.obdeno.qbaobei.view.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout, one rounded label per item. Items are the tag beans of a share or of
 * the hot-tag list (shown by tag name) or plain strings. A selected label is drawn filled.
 */
public class TagAdapter<T> extends BaseAdapter {

    private static final int TAG_COLOR = 0xffff8a80;

    private final Context mContext;
    private final List<Object> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all tags with the given ones.
     */
    public void onlyAddAll(List<?> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts a tag before all others; the positions of the existing tags grow by one.
     */
    public void addTagFirstPosition(T t) {
        mDataList.add(0, t);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tagView;
        if (convertView instanceof TextView) {
            tagView = (TextView) convertView;
        } else {
            tagView = createTagView();
        }
        tagView.setText(getTagText(getItem(position)));
        return tagView;
    }

    private String getTagText(Object item) {
        if (item instanceof TagInfo) {
            return ((TagInfo) item).getTagName();
        } else if (item instanceof ShareGetHotTagsReturn) {
            return ((ShareGetHotTagsReturn) item).getTagName();
        }
        return String.valueOf(item);
    }

    private TextView createTagView() {
        TextView tagView = new TextView(mContext);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setSingleLine(true);
        int horizontal = dp(12);
        int vertical = dp(4);
        tagView.setPadding(horizontal, vertical, horizontal, vertical);
        tagView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.WHITE, TAG_COLOR}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, createShape(true));
        background.addState(new int[]{}, createShape(false));
        tagView.setBackgroundDrawable(background);
        return tagView;
    }

    private GradientDrawable createShape(boolean filled) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(12));
        shape.setStroke(dp(1), TAG_COLOR);
        shape.setColor(filled ? TAG_COLOR : Color.TRANSPARENT);
        return shape;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
