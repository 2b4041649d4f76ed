/*
 * Combines a SwipeRefreshLayout and a list inflated from a layout, acts as the swipe listener
 * itself and relays state to a PullStateListener. A pull calls onRefresh, which records
 * refreshState 1 and passes 1 on. A PullScrollListener given this view watches scrolling and can
 * use isNearBottom. finishRefreshing undoes what the recorded state needs and returns it to 0,
 * while stopRefreshing only hides the spinner.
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

/**
 * use {@link PullRecycler#setOnRefreshListener(PullStateListener)} to get callback
 * use {@link PullRecycler#finishRefreshing()} to restore pull refresh state
 */
public class PullRecycler extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "PullRecycler";

    SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    private ILayoutManager layoutManager;

    private RecyclerView.Adapter adapter;

    PullStateListener listener;

    /**
     * 0 when idle and 1 after a pull; finishRefreshing also has a case for 2.
     */
    int refreshState = 0;

    boolean loadEnabled = false;
    /**
     * The caller's choice from setSwipeEnabled, kept so finishRefreshing does not re-enable a
     * swipe the caller turned off.
     */
    private boolean swipeEnabled = true;

    public PullRecycler(Context context) {
        super(context);
        initView();
    }

    public PullRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_pull_to_refresh, this, true);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToSipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.pullToRecyclerView);

        recyclerView.addOnScrollListener(new PullScrollListener(this));
    }


    /**
     * With getItemCount() returning 20, last visible 19 gives a gap of 1 (true), and 18 gives 2 (false).
     */
    final boolean isNearBottom() {
        int lastVisible = layoutManager.findLastVisiblePosition();
        int itemCount = layoutManager.getLayoutManager().getItemCount();
        return itemCount - lastVisible < 2;
    }


    @Override
    public synchronized void onRefresh() {
        this.refreshState = 1;
        if (listener != null) {
            listener.onRefreshStateChanged(1);
        } else {
            Log.e(TAG, "PullRecyler listener is null");
        }
    }

    /**
     * Adds the argument as an item decoration; null is ignored.
     */
    public void addScrollListener(RecyclerView.ItemDecoration scrollListener) {
        if (scrollListener != null) {
            recyclerView.addItemDecoration(scrollListener);
        }
    }

    public void setLoadEnabled(boolean loadEnable) {
        loadEnabled = loadEnable;
    }

    public synchronized void finishRefreshing() {
        switch (refreshState) {
            // A pull leaves the spinner showing, so finishing it hides the spinner.
            case 1:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 2:
                // State 2 leaves the spinner alone and turns swipe back on only if the caller has
                // not disabled it.
                if (swipeEnabled) {
                    swipeRefreshLayout.setEnabled(true);
                }
                break;
        }
        // Any other value, including 0, changes nothing but this reset.
        refreshState = 0;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        swipeRefreshLayout.setEnabled(swipeEnabled);
    }

    public void stopRefreshing() {

        // Hides the spinner whatever the state and leaves swipe enabling untouched.
        swipeRefreshLayout.setRefreshing(false);

        refreshState = 0;
    }

    public ILayoutManager getLayoutManager() {
        return layoutManager;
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

        // The adapter also goes to the stored layout manager, so without a prior setLayoutManager
        // this throws a NullPointerException after the list already has the adapter.
        layoutManager.setAdapter(adapter);
    }

    public void setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager.getLayoutManager());
    }

    public void setOnRefreshListener(PullStateListener listener) {
        this.listener = listener;
    }

    public void setRefreshing() {
        // Posted, so the runnable runs on the UI thread after work already queued, such as the
        // first layout.
        swipeRefreshLayout.post(new PullRefreshRunnable(this));
    }

    /**
     * Refresh callback that gets the list with the state (1 pull to refresh, 2 load more).
     */
    public interface OnRecyclerRefreshListener {
        void onRefresh(PullRecycler view, int status);
    }

}
