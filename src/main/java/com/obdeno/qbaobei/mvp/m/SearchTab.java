package com.obdeno.qbaobei.mvp.m;

/**
 * One tab of the story search screen: its icon and title resources and the fragment class shown
 * under it.
 */
public class SearchTab {
    private String title;
    private int iconResId;
    private int titleResId;
    private Class<?> fragment;

    public SearchTab(int iconResId, int titleResId, Class<?> fragment) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.fragment = fragment;
    }

    /**
     * No constructor sets title, so the fragments go in untagged and showTab reloads a fragment
     * already added (as MainActivity's PageEntry tabs).
     */
    public String getTitle() {
        return title;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
