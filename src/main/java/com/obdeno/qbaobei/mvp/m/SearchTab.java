package com.obdeno.qbaobei.mvp.m;

/**
 * One tab of the story search screen: its icon and title resources and the fragment class shown
 * under it.
 */
public class SearchTab {
    private int iconResId;
    private int titleResId;
    private Class<?> fragment;

    public SearchTab(int iconResId, int titleResId, Class<?> fragment) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.fragment = fragment;
    }

    /**
     * The title resource id as text, which the screen uses as the fragment tag; distinct tabs
     * give distinct tags.
     */
    public String getTitle() {
        return String.valueOf(titleResId);
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
