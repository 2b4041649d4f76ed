/*
 * RecyclerView that tells an ItemScrollListener which child is first on screen. It reports after
 * every layout without condition. Its ScrollWatcher, which shares currentChild, reports while
 * scrolling only when the first child changes.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class GalleryRecyclerView extends RecyclerView {

    ItemScrollListener itemScrollListener;
    View currentChild;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(scrollWatcher);
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when the
     * constructor registers it.
     */
    private RecyclerView.OnScrollListener scrollWatcher = new ScrollWatcher(this);

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        currentChild = this.getChildAt(0);
        if (itemScrollListener != null) itemScrollListener.onItemScrollChange(currentChild, getChildAdapterPosition(currentChild));
    }


    public void setOnItemScrollChangeListener(ItemScrollListener listener) {
        itemScrollListener = listener;
    }
}
