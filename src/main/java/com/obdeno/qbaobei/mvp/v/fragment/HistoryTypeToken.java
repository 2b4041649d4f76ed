package com.obdeno.qbaobei.mvp.v.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;

import java.util.List;

/**
 * Gives Gson the type of the stored search history, a list of SearchEvent.
 */
class HistoryTypeToken extends TypeToken<List<SearchEvent>> {
    final StoryHistoryFragment fragment;

    HistoryTypeToken(StoryHistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
