/*
 * Extends PullRecycler by placing a header above the children the superclass creates. initHeader
 * builds a vertical column holding a search box, a category RecyclerView and those children, then
 * makes that column its only child. Getters hand the two header views to the screen.
 * setOnRefreshListener, enableLoadMore and onRefreshCompleted adapt this class's listener and
 * calls to PullRecycler's own refresh API.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;

/**
 * Pull-to-refresh story list with a header above it: a search box (a TextView that only takes
 * taps) and a horizontal row for the story categories, which the screen fills.
 */
public class PullStoryRecycler extends PullRecycler {

    private TextView storyVhSearchView;
    private RecyclerView storyTagRv;

    public PullStoryRecycler(Context context) {
        // initHeader has to run after super(...), because it moves whatever children the
        // superclass constructor has added.
        super(context);
        initHeader();
    }

    public PullStoryRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PullStoryRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeader();
    }

    /**
     * Puts the header views in a column above the refresh layout PullRecycler inflated.
     */
    private void initHeader() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);

        storyVhSearchView = new TextView(getContext());
        storyVhSearchView.setGravity(Gravity.CENTER_VERTICAL);
        storyVhSearchView.setSingleLine(true);
        storyVhSearchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        storyVhSearchView.setHintTextColor(0xffc6c6c6);
        // Horizontal padding keeps the text off the rounded ends of the background.
        storyVhSearchView.setPadding(dp(12), 0, dp(12), 0);
        GradientDrawable searchBackground = new GradientDrawable();
        searchBackground.setColor(0xfff2f2f2);
        searchBackground.setCornerRadius(dp(16));
        storyVhSearchView.setBackgroundDrawable(searchBackground);
        // The box has a fixed height of 32dp, with 8dp margins above and below.
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32));
        searchParams.setMargins(dp(12), dp(8), dp(12), dp(8));
        column.addView(storyVhSearchView, searchParams);

        storyTagRv = new RecyclerView(getContext());
        // The row sizes to its content; it shows items only once a layout manager and adapter are
        // set on it from outside.
        column.addView(storyTagRv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The loop always takes index 0, so the original children keep their order. Each is
        // removed before being added because a view can have only one parent.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            // A height of 0 with weight 1 gives the moved children all the height left below the
            // header.
            column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getStoryVhSearchView() {
        return storyVhSearchView;
    }

    public RecyclerView getStoryTagRv() {
        return storyTagRv;
    }

    /**
     * Whether scrolling near the bottom asks the listener for more (status 2).
     */
    public void enableLoadMore(boolean enable) {
        setLoadEnabled(enable);
    }

    /**
     * The listener gets status 1 for a pull refresh and 2 for loading more.
     */
    public void setOnRefreshListener(final PullRecycler.OnRecyclerRefreshListener listener) {
        // This is a call to the PullRecycler overload taking a PullStateListener, not a recursive
        // call to this method.
        setOnRefreshListener(new PullStateListener() {
            @Override
            public void onRefreshStateChanged(int newState) {
                // newState goes through unchanged as the status given to the outside listener.
                listener.onRefresh(PullStoryRecycler.this, newState);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * Ends the refresh or load-more in progress.
     */
    public void onRefreshCompleted() {
        finishRefreshing();
    }

    private int dp(float value) {
        // The result is truncated toward zero; 12dp at density 1.5 gives 18px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
