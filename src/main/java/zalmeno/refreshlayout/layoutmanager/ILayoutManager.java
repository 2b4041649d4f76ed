package zalmeno.refreshlayout.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * What the pull lists (PullRecycler and its siblings) need from their layout manager: the manager
 * itself, to set on the RecyclerView, and the first and last visible positions, to tell when the
 * list nears its end.
 */
public interface ILayoutManager {

    RecyclerView.LayoutManager getLayoutManager();

    int findFirstVisiblePosition();

    int findLastVisiblePosition();

    /**
     * Called with the adapter once the list has one.
     */
    void setAdapter(RecyclerView.Adapter adapter);
}
