package com.obdeno.qbaobei.mvp.v.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;

import java.util.List;

/**
 * Gives Gson the type of the stored search history, a list of SearchEvent.
 */
class ResultTypeToken extends TypeToken<List<SearchEvent>> {
    final StoryResultFragment fragment;

    ResultTypeToken(StoryResultFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
