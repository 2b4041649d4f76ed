package com.obdeno.common.provider;

/**
 * One row of a list held by an ItemProvider. The adapters pick the row's holder by getViewType();
 * every row also carries an id, a text, a pinned flag and whether it heads a section.
 */
public abstract class ListItem {

    public abstract long getId();

    public abstract int getViewType();

    public abstract String getText();

    public abstract boolean isPinned();

    public abstract void setPinned(boolean pinned);

    public abstract boolean isSectionHeader();
}
