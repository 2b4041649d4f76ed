package zalmeno.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Wraps one content view. Pulling it down from its top opens a strip above it with the refresh
 * indicator; released past the refresh distance, the content rests there and the listener is
 * told to refresh until setRefreshing(false) slides it back.
 */
public class PullRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = .5f;
    private static final int REFRESH_DISTANCE_DP = 64;
    private static final int ANIMATION_DURATION = 300;
    private static final int INVALID_POINTER = -1;

    View target;
    ImageView refreshView;
    RefreshDrawable refreshDrawable;
    LoadMoreListener refreshListener;
    /** Top of the content: 0 at rest, refreshOffset while refreshing. */
    int currentOffsetTop;
    int from;
    boolean refreshing;
    boolean notifyListener;
    /** Where the content rests while refreshing; a pull past it starts a refresh. */
    int refreshOffset;

    private final int touchSlop;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    private boolean beingDragged;
    private float initialMotionY;
    private int activePointerId = INVALID_POINTER;
    private float startPercent;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshOffset = (int) (REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);
        refreshView = new ImageView(context);
        refreshView.setVisibility(View.GONE);
        // Added first, so the content draws over it and uncovers it as it moves down.
        addView(refreshView, 0);
        setRefreshStyle(4);
    }

    /**
     * Only the smartisan style (4), the one PullMoreRecycler picks, is drawn by this layout; the
     * other refreshType values get the same indicator.
     */
    public void setRefreshStyle(int type) {
        refreshDrawable = new RefreshDrawable(this);
        refreshView.setImageDrawable(refreshDrawable);
    }

    public void setOnRefreshListener(LoadMoreListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows or ends the refresh from code. Starting it this way does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            setRefreshing(refreshing, false);
        }
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        ensureTarget();
        notifyListener = notify;
        this.refreshing = refreshing;
        if (refreshing) {
            refreshDrawable.setPercent(1f);
            refreshView.setVisibility(View.VISIBLE);
            from = currentOffsetTop;
            startAnimation(new PullScrollAnimation(this), new PullRefreshAnimationListener(this));
        } else {
            animateOffsetToStartPosition();
        }
    }

    private void animateOffsetToStartPosition() {
        from = currentOffsetTop;
        startPercent = (float) from / refreshOffset;
        startAnimation(new PullProgressAnimation(this), new PullResetAnimationListener(this));
    }

    /**
     * The animations run on the refresh view, which is visible whenever the content is away from
     * the top.
     */
    private void startAnimation(Animation animation, Animation.AnimationListener listener) {
        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(decelerateInterpolator);
        animation.setAnimationListener(listener);
        refreshView.clearAnimation();
        refreshView.startAnimation(animation);
    }

    /**
     * Moves the content from where the animation started back to the top, the given share of the
     * way, and shrinks the indicator with it.
     */
    void updateProgress(float interpolatedTime) {
        int targetTop = from - (int) (from * interpolatedTime);
        refreshDrawable.setPercent(startPercent * (1 - interpolatedTime));
        setTargetOffset(targetTop - target.getTop(), false);
    }

    /**
     * Puts the content straight back at the top, for a refresh that ended before the content
     * reached its refreshing place.
     */
    void resetState() {
        refreshDrawable.setPercent(0);
        setTargetOffset(-target.getTop(), false);
    }

    /**
     * Moves the content by offset pixels.
     */
    void setTargetOffset(int offset, boolean requiresUpdate) {
        target.offsetTopAndBottom(offset);
        currentOffsetTop = target.getTop();
        refreshView.invalidate();
        if (requiresUpdate) {
            invalidate();
        }
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshView) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        if (target == null) {
            return;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        target.measure(widthSpec, heightSpec);
        refreshView.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        target.layout(0, currentOffsetTop, width, currentOffsetTop + height);
        refreshView.layout(0, 0, width, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || target.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setTargetOffset(-target.getTop(), true);
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                if (!beingDragged && ev.getY(index) - initialMotionY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    /**
     * The content follows half the finger's travel, and past the refresh distance only half of
     * that again, up to twice the refresh distance.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!beingDragged) {
            return super.onTouchEvent(ev);
        }
        int index = ev.findPointerIndex(activePointerId);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (index < 0) {
                    return false;
                }
                float overscroll = (ev.getY(index) - initialMotionY) * DRAG_RATE;
                if (overscroll < 0) {
                    return false;
                }
                int targetY = (int) (overscroll <= refreshOffset ? overscroll
                        : Math.min(refreshOffset * 2, refreshOffset + (overscroll - refreshOffset) / 2));
                refreshView.setVisibility(View.VISIBLE);
                refreshDrawable.setPercent(overscroll / refreshOffset);
                setTargetOffset(targetY - currentOffsetTop, true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float overscroll = index < 0 ? 0 : (ev.getY(index) - initialMotionY) * DRAG_RATE;
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && overscroll > refreshOffset) {
                    setRefreshing(true, true);
                } else {
                    refreshing = false;
                    animateOffsetToStartPosition();
                }
                return false;
            }
            default:
                break;
        }
        return true;
    }
}
