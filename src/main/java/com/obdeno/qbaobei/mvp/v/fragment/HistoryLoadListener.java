package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.mvp.m.UserSession;
import com.obdeno.qbaobei.mvp.v.adapter.StoryHistoryAdapter;

/**
 * The clear button of the history header: empties the stored history of the user and the list.
 */
class HistoryLoadListener implements StoryHistoryAdapter.OnClearListener {
    final StoryHistoryFragment fragment;

    HistoryLoadListener(StoryHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClearClick() {
        // The same per-user key the history and result pages write.
        PreferenceHelper.getInstance().putString(UserSession.getUserId() + "-story_history_spu", "");
        fragment.historyList.clear();
        fragment.showHistoryList(fragment.historyList);
    }
}
