package com.obdeno.qbaobei.mvp.v.fragment;

import android.view.View;

import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * A tap on a history row searches that text again: the host screen switches to the results.
 */
class HistoryItemClickListener implements OnItemActionListener {
    final StoryHistoryFragment fragment;

    HistoryItemClickListener(StoryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.switchListener.onSearchEvent(fragment.historyList.get(position));
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
