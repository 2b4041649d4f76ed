package zalmeno.refreshlayout.pulltorefresh;

import android.view.View;

/**
 * Follows a pull down on PullToRefreshLayoutQbb, so a screen can draw its own refresh header. The
 * view is the pulled content, newState the layout's state at that moment.
 */
public interface OnPullStateListener {

    /** A touch went down with the content at its top. */
    void onPullPrepare(View view, int newState);

    /** The content moved; slideOffset is the pull as a share of the refresh distance. */
    void onPullDistanceChanged(View view, float slideOffset, int newState);

    /** The pull passed the refresh distance: releasing now refreshes. */
    void onPullStart(View view, int newState);

    /** The refresh started. */
    void onPullHandling(View view, int newState);

    /** The refresh finished. */
    void onPullFinish(View view, int newState);
}
