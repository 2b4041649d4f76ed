package com.jf.gallery.data;

import java.io.Serializable;
import java.util.List;

/**
 * images are null until setItems is called. finished starts false, and maxCount and index start
 * at 0. index is the item the preview opens at.
 */
public class SelectionResult implements Serializable {
    private List<MediaItem> items;
    private boolean finished = false;
    private int maxCount = 0;
    private int index = 0;

    public List<MediaItem> getItems() {
        return items;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
