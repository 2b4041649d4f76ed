/*
 * Builds a pull-to-refresh container that lays out a list child and a rainbow image and lets a
 * ViewDragHelper drag the list vertically. onLayout places the list offsetTop pixels down and the
 * image at rainbowY, so a change to either field shows after the next layout pass. Touch handling
 * asks canInterceptTouch whether the helper may capture the list. Refresh work is posted as
 * messages 0, 1 and 2 to a FriendRefreshHandler bound to this view. startRefreshing or
 * restartRefresh enter REFRESHING and notify the listener, and finishRefresh returns the state to
 * NORMAL.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import zalmeno.refreshlayout.listener.OnRefreshListener;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;

public class FriendRefreshRecyclerView extends ViewGroup {
    private FriendRefreshState state = FriendRefreshState.NORMAL;
    boolean loadEnabled = false;
    MyLinearLayoutManager layoutManager;
    float startY;
    boolean hasDragged = false;
    boolean holdingTop = false;
    ViewDragHelper dragHelper;
    /**
     * Vertical offset of the list from this view's top; onLayout places the list there, and both
     * top checks require it to be 0.
     */
    int offsetTop;
    int topLimit = 80;
    int bottomLimit = 80;
    int minRainbowY = -120;
    ImageView rainbowView;
    /**
     * Starts at -120, the same as minRainbowY; startRefreshing moves it to 120.
     */
    int rainbowY = -120;
    Handler handler;
    int dragDelta = 0;
    boolean settling = false;
    RecyclerView recyclerView;
    OnRefreshListener refreshListener;
    float dragDistance;
    /**
     * Set on down and move and cleared on up; finishRefresh reads it to hold back message 0 while
     * a finger is down.
     */
    boolean isTouching;

    public FriendRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public FriendRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The handler and drag helper exist before the children are added. The list is added before
     * the image, so the image comes later in child order and draws over the list.
     */
    public FriendRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
        initDragHelper();
        initRecyclerView();
        initRainbowView();
        setBackgroundColor(Color.parseColor("#000000"));
    }

    private void initHandler() {
        handler = new FriendRefreshHandler(this);
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 10f, new FriendDragCallback(this));
    }

    // intercept while holding the top, when the list is empty, or after a drag with the list at its very top
    private boolean canInterceptTouch() {
        return holdingTop || recyclerView.getChildCount() <= 0 || (recyclerView.getChildAt(0).getTop() >= 0 &&
                scrollOffset == 0 && offsetTop == 0 && hasDragged);
    }

    final boolean isRecyclerAtTop() {
        // An empty list counts as not at the top, whereas canInterceptTouch intercepts when there
        // are no children.
        return recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0).getTop() >= 0 && !recyclerView.canScrollVertically(-1) && offsetTop == 0;
    }

    private void initRainbowView() {
        rainbowView = ((ImageView) LayoutInflater.from(getContext()).inflate(R.layout.rainbow_iv, null));
        addView(rainbowView);
    }

    private void initRecyclerView() {
        recyclerView = new FriendRecyclerView(this, getContext());
        FriendRefreshRecyclerView$LayoutParams params = new FriendRefreshRecyclerView$LayoutParams(-1, -2);
        recyclerView.setLayoutParams(params);
        addView(recyclerView);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new FriendScrollListener(this));
    }


    /**
     * With getItemCount() returning 10, lastPosition is 9, and this turns true once the last visible position
     * reaches 9.
     */
    final boolean isAtBottom() {
        int lastPosition = layoutManager.getLayoutManager().getItemCount() - 1;
        int lastVisible = layoutManager.findLastVisiblePosition();
        return lastPosition - lastVisible < 1;
    }

    private void notifyRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return state == FriendRefreshState.REFRESHING;
    }

    /**
     * Ignored while already refreshing. With rainbowWidth 100, moving the image to y 120 makes it
     * span y 120 to 220. The method then posts message 2 and notifies the listener.
     */
    public void startRefreshing() {
        if (!isRefreshing()) {
            rainbowY = 120;
            state = FriendRefreshState.REFRESHING;
            handler.sendEmptyMessage(2);
            notifyRefreshListener();
        }
    }

    /**
     * Unlike startRefreshing, this first clears any pending 0, 1 and 2 messages, then posts 1
     * instead of 2 and leaves rainbowY where it is.
     */
    public void restartRefresh() {
        if (!isRefreshing()) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessage(1);
            state = FriendRefreshState.REFRESHING;
            notifyRefreshListener();
        }
    }

    /**
     * settling tracks the latest result of dragHelper.continueSettling(true) on every pass.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            // Schedules another frame, so computeScroll runs again and the helper keeps settling.
            ViewCompat.postInvalidateOnAnimation(this);
            settling = true;
        } else {
            settling = false;
        }
    }

    /**
     * Notifies the listener only when not refreshing and leaves the state unchanged.
     */
    public void finishIfIdle() {
        if (!isRefreshing()) {
            notifyRefreshListener();
        }
    }

    /**
     * Cancels pending 1 and 2 so neither fires after the finish. While a finger is down, message 0
     * is dropped instead of posted. In both cases the state returns to NORMAL.
     */
    public void finishRefresh() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (!isTouching) {
            handler.sendEmptyMessage(0);
        } else {
            handler.removeMessages(0);
        }
        state = FriendRefreshState.NORMAL;
    }

    /**
     * The handler's self-posting messages end with the view, so a screen closed mid-refresh is not
     * kept alive.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    public void checkLoadMore() {
        if (!loadEnabled) {
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without parameters, such as the rainbow image inflated with a null
        // parent, get WRAP_CONTENT parameters of this type.
        return new FriendRefreshRecyclerView$LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FriendRefreshRecyclerView$LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FriendRefreshRecyclerView$LayoutParams(p);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Passes every event to the helper so it tracks pointer state, but ignores its answer;
        // interception depends only on canInterceptTouch.
        dragHelper.shouldInterceptTouchEvent(event);
        return canInterceptTouch();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FriendRefreshRecyclerView$LayoutParams layoutParams = (FriendRefreshRecyclerView$LayoutParams) recyclerView.getLayoutParams();
        int left = layoutParams.left;
        // The list keeps its measured size and shifts down by offsetTop, which exposes the black
        // background above it.
        recyclerView.layout(left, offsetTop, left + measuredWidth, offsetTop + measuredHeight);
        // The image is a rainbowWidth square placed one width in from the left. With width 100 and
        // rainbowY -120, its bounds are x 100 to 200 and y -120 to -20, above the visible area.
        rainbowView.layout(rainbowWidth, rainbowY, rainbowWidth*2, rainbowY + rainbowWidth);
    }

    private int measuredWidth;
    private int measuredHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Takes the sizes straight from the specs, whatever their mode, and onLayout gives the
        // list exactly these.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        FriendRefreshRecyclerView$LayoutParams layoutParams = (FriendRefreshRecyclerView$LayoutParams) recyclerView.getLayoutParams();
        // Resets both offsets to 0 on each measure pass, so onLayout places the list at x 0 unless
        // left is changed between the passes.
        layoutParams.left = 0;
        layoutParams.top = 0;
    }

    private int scrollOffset;
    private int rainbowWidth = 100;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                int pointerIndex = MotionEventCompat.getActionIndex(event);
                int pointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                // Once interception is allowed during a move, the list is captured for the moving
                // pointer so the helper starts dragging it.
                if (canInterceptTouch()) {
                    dragHelper.captureChildView(recyclerView, pointerId);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            // Lifting the finger clears the drag flags and distances, so the next gesture starts
            // fresh.
            case MotionEvent.ACTION_UP:
                isTouching = false;
                dragDistance = 0;
                holdingTop = false;
                hasDragged = false;
                dragDelta = 0;
                break;
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    public void setAdapter(RecyclerAdapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setLoadEnable(boolean loadEnable) {
        loadEnabled = loadEnable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }
}
