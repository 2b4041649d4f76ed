/*
 * Wraps a list in a PullRefreshLayout inflated from a layout and reports loading to a
 * MoreStateListener. The layout's refresh gesture goes to a LoadMoreDelayedListener and scrolling
 * goes to a PullMoreScrollListener, both given this view. Either can use isNearBottom or call
 * loadMore, which sets loadingState to 1 and passes 1 to the listener.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public class PullMoreRecycler extends FrameLayout {
    private String TAG = "PullMoreRecycler";

    private RecyclerView recyclerView;

    private ILayoutManager layoutManager;

    private RecyclerView.Adapter adapter;

    PullRefreshLayout refreshLayout;

    MoreStateListener listener;

    /**
     * Starts at 0; loadMore sets it to 1.
     */
    int loadingState = 0;

    boolean loadEnabled = false;
    private boolean moreEnabled = true;

    public PullMoreRecycler(Context context) {
        super(context);
        initView();
    }

    public PullMoreRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullMoreRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pull_more_refresh, this, true);

        refreshLayout = (PullRefreshLayout) findViewById(R.id.pullMoreRefreshLayout);
        refreshLayout.setRefreshStyle(4);
        refreshLayout.setOnRefreshListener(new LoadMoreDelayedListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.pullMoreRecyclerView);

        recyclerView.addOnScrollListener(new PullMoreScrollListener(this));
    }


    /**
     * Triggers ahead of the end. With getItemCount() returning 20, last visible 16 gives a gap of 4 (true),
     * and 15 gives 5 (false).
     */
    final boolean isNearBottom() {
        // Needs setLayoutManager to have run, because the stored ILayoutManager supplies both
        // positions.
        int lastVisible = layoutManager.findLastVisiblePosition();
        int itemCount = layoutManager.getLayoutManager().getItemCount();
        return itemCount - lastVisible < 5;
    }

    public void loadMore() {
        this.loadingState = 1;
        if (listener != null) {
            listener.onStateChanged(1);
        } else {
            Log.e(TAG, "PullRecyler listener is null");
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // The adapter also goes to the stored layout manager, so setLayoutManager must be called
        // first.
        layoutManager.setAdapter(adapter);
    }

    public void setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager.getLayoutManager());
    }

    public void setOnRefreshListener(MoreStateListener listener) {
        this.listener = listener;
    }

    public void setRefreshing() {
        // Posted rather than run directly, so the runnable runs on the UI thread after work
        // already queued, such as the first layout.
        refreshLayout.post(new PullMoreRefreshRunnable(this));
    }
}
