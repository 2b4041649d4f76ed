package com.obdeno.common.provider;

/**
 * The rows behind a list adapter: how many there are, the row at an index and removing one.
 */
public abstract class ItemProvider {

    public abstract int getCount();

    public abstract ListItem getItem(int index);

    public abstract void removeItem(int position);
}
