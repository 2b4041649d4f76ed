/*
 * Scroll listener that GalleryRecyclerView installs on itself. On each scroll step it reads the
 * first child. If a listener is set and that child differs from the stored currentChild, it stores
 * the child and reports it with its adapter position, so scrolling within one item reports it
 * once.
 */
package com.jf.gallery.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollWatcher extends RecyclerView.OnScrollListener {
    final GalleryRecyclerView recyclerView;

    ScrollWatcher(GalleryRecyclerView galleryRecyclerView) {
        super();
        this.recyclerView = galleryRecyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View view = this.recyclerView.getChildAt(0);
        if (this.recyclerView.itemScrollListener != null
                && view != null
                && view != this.recyclerView.currentChild) {
            this.recyclerView.currentChild = view;
            this.recyclerView.itemScrollListener.onItemScrollChange(this.recyclerView.currentChild, this.recyclerView.getChildAdapterPosition(this.recyclerView.currentChild));
        }
    }
}
