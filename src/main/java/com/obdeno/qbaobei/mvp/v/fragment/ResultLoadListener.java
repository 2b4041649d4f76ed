package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.retryview.OnLoadingAndRetryListener;

/**
 * Keeps the empty view's text view on the fragment, which writes the search outcome into it.
 */
class ResultLoadListener extends OnLoadingAndRetryListener {
    final StoryResultFragment fragment;

    ResultLoadListener(StoryResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setEmptyEvent(View emptyView) {
        fragment.emptyText = (TextView) emptyView.findViewById(R.id.tv_retry);
    }
}
