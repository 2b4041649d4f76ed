package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

/**
 * The story search history page.
 */
public interface StoryHistoryView extends TaskKeyProvider {

    void onItemClick(int position);
}
