/*
 * Builds a user's home page from a UserHomeFeedList, where UserFeedUser entries carry their own
 * view type (header, publish or empty) and every other entry is a share row. Header and share rows
 * use their own holders; the publish entry and the empty placeholder are plain centered TextViews
 * built here. Screen-level taps reach the single OnHeadClickListener: the header holder calls the
 * inner HeaderListener, which reports tag 0 with the item at position 0, and the publish row
 * reports tag 2 with its own entry. The attached RecyclerView is kept to find the header row's
 * view.
 */
package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeno.qbaobei.mvp.m.data.UserFeedUser;
import com.obdeno.qbaobei.mvp.m.datasource.UserHomeFeedList;
import com.obdeno.qbaobei.view.recyclerview.item.UserFeedHeaderVH;
import com.obdeno.qbaobei.view.recyclerview.item.UserFeedItemDataVH;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The rows of a user's home page: the user header, the publish entry on the own page, then the
 * shares or, for another user without any, a placeholder. Taps that need the screen go to the
 * OnHeadClickListener with a tag: 0 the cover, 2 the publish entry.
 */
public class UserFeedAdapter extends RecyclerAdapter<UserHomeFeedList> {

    public static final int ITEM_VIEW_TYPE_HEADER = UserHomeFeedList.TYPE_HEADER;
    public static final int ITEM_VIEW_TYPE_PUBLISH = UserHomeFeedList.TYPE_PUBLISH;
    public static final int ITEM_VIEW_TYPE_EMPTY = UserHomeFeedList.TYPE_EMPTY;
    /**
     * Share rows use 3; the header, publish and empty values come from UserHomeFeedList, and only
     * UserFeedUser entries carry them.
     */
    public static final int ITEM_VIEW_TYPE_FEED = 3;

    public interface OnHeadClickListener {
        /**
         * headView is the row tapped, view the user it shows.
         */
        void onHeaderClick(View headView, int tag, Object view);
    }

    /**
     * What the header row reports: a tap on its cover button.
     */
    public interface HeaderListener {
        void onHeaderClick();
    }

    private OnHeadClickListener onHeadClickListener;

    private RecyclerView recyclerView;

    private final HeaderListener headerListener = new HeaderListener() {
        @Override
        public void onHeaderClick() {
            // Assumes the header is at position 0; the view is null if the adapter is not attached
            // or that row is not laid out.
            View headView = recyclerView == null ? null : recyclerView.getLayoutManager().findViewByPosition(0);
            // The listener is not null-checked here; getHeaderListener hands this object out only
            // while one is set.
            onHeadClickListener.onHeaderClick(headView, 0, getRecyclerDataProvider().getItem(0));
        }
    };

    public UserFeedAdapter(Context context) {
        super(context);
    }

    public UserHomeFeedList getDataSource() {
        return getRecyclerDataProvider();
    }

    public void setDataSource(UserHomeFeedList dataSource) {
        setRecyclerDataProvider(dataSource);
    }

    public void setOnHeadClickListener(OnHeadClickListener listener) {
        this.onHeadClickListener = listener;
    }

    /**
     * Null until an OnHeadClickListener is set.
     */
    public HeaderListener getHeaderListener() {
        return onHeadClickListener == null ? null : headerListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADER:
                return new UserFeedHeaderVH(mContext, this);
            case ITEM_VIEW_TYPE_PUBLISH:
                // Only the publish row gets a click handler; the empty placeholder is text only.
                return new TextRowHolder(mContext, "发布新记录", true);
            case ITEM_VIEW_TYPE_EMPTY:
                return new TextRowHolder(mContext, "还没有发布记录", false);
            default:
                return new UserFeedItemDataVH(mContext, this);
        }
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        Object item = getRecyclerDataProvider().getItem(position);
        // Anything that is not a UserFeedUser is a share; a UserFeedUser with the header type gets
        // UserFeedHeaderVH.
        return item instanceof UserFeedUser ? ((UserFeedUser) item).getViewType() : ITEM_VIEW_TYPE_FEED;
    }

    /**
     * A one-line row: the publish entry, which opens the picker through the OnHeadClickListener,
     * or the placeholder of an empty page.
     */
    private class TextRowHolder extends RecyclerItemHolder {
        final ItemViewHolder holder;
        final boolean publish;

        TextRowHolder(Context context, String text, boolean publish) {
            super(context);
            this.publish = publish;
            TextView textView = new TextView(context);
            // 20 dp converted to pixels for the screen density, for example 60 px at density 3.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            // Fills the row's width so the centered text sits in the middle of the row.
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ItemViewHolder(textView);
        }

        /**
         * Nothing to bind: the text is fixed when the holder is built.
         */
        @Override
        public void fitDatas(int position) {
        }

        @Override
        public void fitEvents() {
            // The position is read when the tap happens, not when the handler is set.
            if (publish) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked here, unlike the header path, since this holder is built whether
                        // or not a listener is set.
                        if (onHeadClickListener != null) {
                            onHeadClickListener.onHeaderClick(v, 2, getRecyclerDataProvider().getItem(holder.getAdapterPosition()));
                        }
                    }
                });
            }
        }

        @Override
        public ItemViewHolder getReusableComponent() {
            return holder;
        }
    }
}
