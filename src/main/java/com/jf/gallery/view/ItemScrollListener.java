/*
 * Callback reporting the item view now first in a scrolling list.
 */
package com.jf.gallery.view;

import android.view.View;

public interface ItemScrollListener {
    /**
     *  RecyclerView item view滑动的接口，然后获取当前的view的位置（pos）
     *
     */
    public void onItemScrollChange(View view, int pos);
}
