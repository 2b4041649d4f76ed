package com.obdeno.qbaobei.mvp.v.adapter;

import android.content.Context;
import android.view.View;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedNewMsgData;
import com.obdeno.qbaobei.mvp.m.feed.FeedList;
import com.obdeno.qbaobei.view.recyclerview.item.IndexItemDataVH;
import com.obdeno.qbaobei.view.recyclerview.item.IndexNewMsgVH;

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

/**
 * The rows of the index feed: the new-messages row, if any, then one row per share. Taps in the
 * rows go to the OnFeedActionListener.
 */
public class FeedAdapter extends RecyclerAdapter<FeedList> {

    public static final int ITEM_VIEW_TYPE_NEW_MSG = 1;
    public static final int ITEM_VIEW_TYPE_FEED = 2;

    private OnFeedActionListener listener;

    public FeedAdapter(Context context) {
        super(context);
    }

    /**
     * Taps in the feed rows; positions are adapter positions read at tap time.
     */
    public interface OnFeedActionListener {

        /**
         * The action of a share whose upload or edit failed.
         */
        void onRestore(int position);

        void onCommentItemClick(View view, Comment comment, int position);

        void onDelete(int position);

        void onEditShare(int position);

        /**
         * anchor is the comment list of the row, or null when it has no comments.
         */
        void onCommentClick(View view, int position, View anchor);

        void onPraise(int position);

        void onNewMsgClick(int position);
    }

    public void setOnFeedActionListener(OnFeedActionListener listener) {
        this.listener = listener;
    }

    public OnFeedActionListener getListener() {
        return listener;
    }

    public void setFeedList(FeedList feedList) {
        setRecyclerDataProvider(feedList);
    }

    public FeedList getDataList() {
        return getRecyclerDataProvider();
    }

    public FeedList getDataAdapter() {
        return getRecyclerDataProvider();
    }

    @Override
    protected RecyclerItemHolder getBaseViewHolder(int viewType) {
        if (viewType == ITEM_VIEW_TYPE_NEW_MSG) {
            return new IndexNewMsgVH(mContext, null, this);
        }
        return new IndexItemDataVH(mContext, null, this);
    }

    @Override
    public int getItemCountExcludeExtraView() {
        return getRecyclerDataProvider() == null ? 0 : getRecyclerDataProvider().size();
    }

    @Override
    public int getItemViewTypeExcludeExtraView(int position) {
        return getRecyclerDataProvider().getItem(position) instanceof BabyHomeFeedNewMsgData
                ? ITEM_VIEW_TYPE_NEW_MSG : ITEM_VIEW_TYPE_FEED;
    }
}
