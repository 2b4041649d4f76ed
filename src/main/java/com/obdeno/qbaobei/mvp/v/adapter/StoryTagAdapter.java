/*
 * Shows the tags of a StoryTagDataSource and turns a row's position-only tap into a category
 * callback. Rows report through the inner TagClickListener, which marks the tapped tag selected in
 * the data source, redraws all rows, and then passes the tag's category id and the on-screen row
 * view to the OnTagItemClickListener. The RecyclerView captured on attach is what lets it find
 * that view.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryTagInfo;
import com.obdeno.qbaobei.mvp.m.data.StoryTagData;
import com.obdeno.qbaobei.mvp.m.datasource.StoryTagDataSource;
import com.obdeno.qbaobei.view.recyclerview.item.StoryTagItemVH;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The category tags above the story grid. A tapped tag becomes the selected one, and the
 * OnTagItemClickListener gets its view and category.
 */
public class StoryTagAdapter extends RecyclerAdapter<StoryTagDataSource> {

    public interface OnTagItemClickListener {
        void onTagClick(View view, StoryTagInfo info);
    }

    /**
     * What a tag row reports: only its position.
     */
    public interface TagClickListener {
        void onTagClick(int position);
    }

    private OnTagItemClickListener onTagItemClickListener;

    private RecyclerView recyclerView;

    private final TagClickListener tagClickListener = new TagClickListener() {
        @Override
        public void onTagClick(int position) {
            // A negative position, or no outer listener, ends the tap before the selection
            // changes.
            if (position < 0 || onTagItemClickListener == null) {
                return;
            }
            StoryTagData tag = getRecyclerDataProvider().getTagData(position);
            // The selection is stored before notifyDataSetChanged so the redraw shows the new tag
            // as selected.
            getRecyclerDataProvider().setSelectedPosition(position);
            notifyDataSetChanged();
            StoryTagInfo info = new StoryTagInfo();
            // Only the category id is copied into the info; its other fields keep their defaults.
            info.setCate(tag.getCate().getId());
            // Null when not attached to a RecyclerView, or when the layout manager has no view
            // laid out at that position.
            View view = recyclerView == null ? null : recyclerView.getLayoutManager().findViewByPosition(position);
            onTagItemClickListener.onTagClick(view, info);
        }
    };

    public StoryTagAdapter(Context context) {
        super(context);
    }

    public StoryTagDataSource getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setDataSource(StoryTagDataSource dataSource) {
        setRecyclerDataProvider(dataSource);
    }

    public void setOnTagItemClickListener(OnTagItemClickListener listener) {
        this.onTagItemClickListener = listener;
    }

    /**
     * Null until an OnTagItemClickListener is set.
     */
    public TagClickListener getTagClickListener() {
        return onTagItemClickListener == null ? null : tagClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so the tap handler can look up the tapped row's view.
        this.recyclerView = recyclerView;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        return new StoryTagItemVH(mContext, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        return 0;
    }
}
