/*
 * Pairs a SwipeRefreshLayout with a list taken from the same layout that PullRecycler inflates,
 * acts as the swipe listener and reports to a FriendPullStateListener. A pull calls onRefresh,
 * which sets refreshState to 1 and passes 1 to onPullState. Scrolling goes to a
 * FriendPullScrollListener given this view, which can use isNearBottom. setLayoutManager must come
 * before setAdapter and isNearBottom, since both use the stored ILayoutManager.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public class PullRecyclerFriendRresh extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "PullRecycler";

    SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    private ILayoutManager layoutManager;

    private RecyclerView.Adapter adapter;

    FriendPullStateListener listener;

    /**
     * Set to 1 by each pull in onRefresh.
     */
    int refreshState = 0;

    boolean loadEnabled = false;
    private boolean swipeEnabled = true;

    public PullRecyclerFriendRresh(Context context) {
        super(context);
        initView();
    }

    public PullRecyclerFriendRresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullRecyclerFriendRresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pull_to_refresh, this, true);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToSipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.pullToRecyclerView);

        recyclerView.addOnScrollListener(new FriendPullScrollListener(this));
    }


    /**
     * Loads when fewer than 2 positions remain. With getItemCount() returning 20, last visible 19 qualifies
     * and 18 does not.
     */
    final boolean isNearBottom() {
        // With no layout manager set yet, this throws a NullPointerException.
        int lastVisible = layoutManager.findLastVisiblePosition();
        int itemCount = layoutManager.getLayoutManager().getItemCount();
        return itemCount - lastVisible < 2;
    }


    @Override
    public void onRefresh() {
        this.refreshState = 1;
        if (listener != null) {
            listener.onPullState(1);
        } else {
            Log.e(TAG, "PullRecyler listener is null");
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // The adapter also goes to the stored layout manager, so the list already holds it if this
        // throws for lack of one.
        layoutManager.setAdapter(adapter);
    }

    public void setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager.getLayoutManager());
    }

    public void setOnRefreshListener(FriendPullStateListener listener) {
        this.listener = listener;
    }

    public void setRefreshing() {
        // Posted, so the runnable runs on the UI thread after work already queued.
        swipeRefreshLayout.post(new FriendPullRefreshRunnable(this));
    }
}
