package com.obdeno.qbaobei.mvp.v.fragment;

import com.obdeno.qbaobei.mvp.m.data.SearchEvent;

/**
 * The screen that hosts the story search pages: a picked history entry switches it to the results
 * for that text.
 */
public interface FragmentSwitchListener {

    void onSearchEvent(SearchEvent event);
}
