/*
 * Describes one page by its icon resource id, its title resource id and the BasePageFragment
 * subclass to create for it; it is Serializable, so an entry can be passed as a serialized extra.
 */
package com.obdeno.qbaobei.mvp.model;

import com.obdeno.qbaobei.mvp.v.fragment.BasePageFragment;

import java.io.Serializable;

/**
 * 页面实例
 */
public class PageEntry implements Serializable {

    /**
     * No constructor or setter assigns title, so getTitle returns null.
     */
    private String title;
    private int iconResId;
    private int titleResId;
    private Class<? extends BasePageFragment> fragmentClass;

    public PageEntry() {

    }

    /**
     * The only way to set the fields; the no-argument constructor leaves both ids at 0 and the
     * fragment class null.
     */
    public PageEntry(int iconResId, int titleResId, Class<? extends BasePageFragment> fragClass) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.fragmentClass = fragClass;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Class<? extends BasePageFragment> getFragmentClass() {
        return fragmentClass;
    }
}
