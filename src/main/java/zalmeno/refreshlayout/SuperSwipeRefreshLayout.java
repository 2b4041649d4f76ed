/*
 * Handles vertical drags over one content child. onInterceptTouchEvent decides whether a gesture
 * is a pull from the top or a push from the bottom. onTouchEvent turns the finger's travel, at
 * half rate, into the header's top through moveSpinner and setTargetOffset, or into pushDistance
 * through applyPushDistance. onLayout places the content, header and footer from
 * currentTargetOffsetTop and pushDistance, so each move ends in requestLayout. A release goes to
 * finishSpinner or finishPush, which start the animations and listeners that settle the layout
 * back at rest or in its refreshing or loading place. While refreshing or loadingMore is set, both
 * touch methods ignore events.
 */
package zalmeno.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Wraps one content view. Pulling it down from its top brings a header with a spinner down above
 * it, and the content follows; released past the header height, it refreshes. Pushing it up from
 * its bottom shows a footer below it; released past the footer height, it loads more.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    private static final int HEADER_HEIGHT_DP = 50;
    private static final int FOOTER_HEIGHT_DP = 50;
    private static final int SPINNER_SIZE_DP = 30;
    /**
     * The layout moves half as far as the finger, so 200 px of finger travel gives 100 px of pull.
     */
    private static final float DRAG_RATE = .5f;
    private static final int SCALE_DOWN_DURATION = 150;
    private static final int ANIMATE_TO_TRIGGER_DURATION = 200;
    private static final int ANIMATE_TO_START_DURATION = 200;
    /**
     * Marks that no pointer is tracked; findPointerIndex then returns a negative index, which the
     * touch code treats as no movement.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * The first child that is neither header nor footer, found on demand by ensureTarget.
     */
    private View target;
    ProgressContainerLayout headerContainer;
    HeaderProgressView progressView;
    private RelativeLayout footerContainer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);

    RefreshCallback refreshListener;
    SecondRefreshCallback loadMoreListener;
    boolean refreshing;
    boolean notifyListener;
    boolean loadingMore;
    /**
     * While false, onInterceptTouchEvent starts no new drag; the listeners that finish animations
     * are what set it back.
     */
    boolean animationFinished = true;
    /** The header scales in and out in place instead of sliding down. */
    boolean scaleEnabled = false;
    /** The header shows the built-in spinner. */
    boolean useProgressView = true;
    /** spinnerFinalOffset is measured from the top edge rather than from the hidden header. */
    boolean usingCustomStart = false;
    /**
     * Header top when hidden, set to minus the header height on the first measure.
     */
    int originalOffsetTop;
    /**
     * Header's current top, read back from the header after every move; onLayout derives the
     * content's place from it.
     */
    int currentTargetOffsetTop;
    /**
     * Pull distance that arms and triggers a refresh; by default the header height, and also the
     * fade-in length of the spinner.
     */
    float spinnerFinalOffset;
    /**
     * Header top where the running animation began; updateProgress interpolates from it.
     */
    int from;
    float startingScale;
    /**
     * How far the content is lifted above the footer, from 0 to twice the footer height during a
     * drag.
     */
    int pushDistance;

    /**
     * Keeps the starting offsets from being reset by later measure passes, which would throw away
     * a pull in progress.
     */
    private boolean offsetMeasured;
    private boolean beingDragged;
    private boolean pullingUp;
    private float initialMotionY;
    private int activePointerId = INVALID_POINTER;
    /**
     * Last armed state sent to the pull listener, so it hears only crossings, not every move.
     */
    private boolean pastPullThreshold;
    private boolean pastPushThreshold;

    private final Animation.AnimationListener refreshAnimationListener;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        headerHeight = (int) (HEADER_HEIGHT_DP * metrics.density);
        footerHeight = (int) (FOOTER_HEIGHT_DP * metrics.density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A released pull has to pass the full header height to refresh.
        spinnerFinalOffset = headerHeight;
        refreshAnimationListener = new SwipeRefreshAnimationListener(this);
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw(false);

        headerContainer = new ProgressContainerLayout(this, context);
        headerContainer.setVisibility(View.GONE);
        progressView = new HeaderProgressView(context);
        int spinnerSize = (int) (SPINNER_SIZE_DP * metrics.density);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerContainer.addView(progressView, spinnerParams);
        addView(headerContainer);

        footerContainer = new RelativeLayout(context);
        footerContainer.setVisibility(View.GONE);
        footerContainer.setGravity(Gravity.CENTER);
        // The footer shows a platform ProgressBar centred by the container's gravity.
        footerContainer.addView(new ProgressBar(context), new RelativeLayout.LayoutParams(spinnerSize, spinnerSize));
        addView(footerContainer);
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Header and footer are skipped by identity, so the order children are added in
                // does not change which one becomes the target.
                if (child != headerContainer && child != footerContainer) {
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
        // The content fills the layout inside its padding; header and footer take the full width
        // at their fixed heights.
        target.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        headerContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerContainer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        // The header starts hidden just above the top edge.
        if (!offsetMeasured) {
            offsetMeasured = true;
            originalOffsetTop = -headerHeight;
            currentTargetOffsetTop = originalOffsetTop;
        }
    }

    /**
     * The content sits below the header's bottom edge (unless the header scales in place) and
     * moves up by the push distance, with the footer right below it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // With a 100 px header pulled to top -40, pullDistance is 60 and the content starts 60 px
        // down. At rest (top -100), it is 0. In scale mode the header grows in place, so the
        // content stays put.
        int pullDistance = scaleEnabled ? 0 : Math.max(0, currentTargetOffsetTop + headerHeight);
        int top = getPaddingTop() + pullDistance - pushDistance;
        target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        headerContainer.layout(0, currentTargetOffsetTop, width, currentTargetOffsetTop + headerHeight);
        // With height 1000, zero padding and pushDistance 80, the content ends at 920 and the
        // footer's top is at 920, right under it.
        footerContainer.layout(0, height - pushDistance, width, height - pushDistance + footerHeight);
    }

    private boolean canChildScrollUp() {
        return target.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        boolean atTop = !canChildScrollUp();
        boolean atBottom = !canChildScrollDown();
        // A drag starts only when the content is at one end; content that can still scroll both
        // ways keeps the gesture.
        if (!isEnabled() || refreshing || loadingMore || !animationFinished || (!atTop && !atBottom)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Snaps the header to exactly originalOffsetTop before a new gesture, whatever
                // place an earlier move left it in.
                setTargetOffset(originalOffsetTop - headerContainer.getTop(), true);
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                // Positive dy means the finger moved down.
                float dy = ev.getY(index) - initialMotionY;
                if (!beingDragged) {
                    // Short content is at both ends; a downward move is checked first, so it
                    // counts as a pull.
                    if (atTop && dy > touchSlop) {
                        beingDragged = true;
                        pullingUp = false;
                    } else if (atBottom && -dy > touchSlop) {
                        beingDragged = true;
                        pullingUp = true;
                    }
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
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        // Looked up once for every action; on ACTION_DOWN it refers to the previous pointer and
        // goes unused.
        int index = ev.findPointerIndex(activePointerId);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialMotionY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (index < 0) {
                    return false;
                }
                float moved = (ev.getY(index) - initialMotionY) * DRAG_RATE;
                // Events the child did not consume arrive here without passing the intercept
                // checks, so the same slop test decides the direction.
                if (!beingDragged) {
                    float dy = ev.getY(index) - initialMotionY;
                    if (!canChildScrollUp() && dy > touchSlop) {
                        beingDragged = true;
                        pullingUp = false;
                    } else if (!canChildScrollDown() && -dy > touchSlop) {
                        beingDragged = true;
                        pullingUp = true;
                    } else {
                        // Below the slop, returning true keeps this layout receiving the gesture
                        // until the drag is decided.
                        return true;
                    }
                }
                if (pullingUp) {
                    // Upward travel is negated. A moved value of -70 gives a push of 70, clamped
                    // to twice the footer height (200 px for a 100 px footer).
                    pushDistance = (int) Math.max(0, Math.min(-moved, footerHeight * 2));
                    applyPushDistance();
                } else {
                    // Upward travel during a pull clamps to 0, leaving the header hidden rather
                    // than moving it above its start.
                    moveSpinner(Math.max(0, moved));
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release distance comes from the up position, at drag rate, matching what
                // moveSpinner was given.
                if (index >= 0 && beingDragged) {
                    float released = (ev.getY(index) - initialMotionY) * DRAG_RATE;
                    if (pullingUp) {
                        finishPush();
                    } else {
                        finishSpinner(released);
                    }
                }
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                return false;
            // A cancel counts as a pull of zero, so it never starts a refresh. A push still uses
            // pushDistance, so finishPush can start loading.
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    if (pullingUp) {
                        finishPush();
                    } else {
                        finishSpinner(0);
                    }
                }
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * The header follows the finger down to twice its height. Passing its own height arms the
     * refresh, which the pull listener hears through setRefreshing.
     */
    private void moveSpinner(float overscrollTop) {
        headerContainer.setVisibility(View.VISIBLE);
        float triggerDistance = spinnerFinalOffset;
        // A header scaled away by the last cancel comes back at full size unless it scales in.
        setAnimationProgress(scaleEnabled ? Math.min(1f, overscrollTop / triggerDistance) : 1f);
        // With a trigger of 100, an overscroll of 120 arms the refresh; the listener hears true
        // once, and false once if the finger comes back under 100.
        boolean past = overscrollTop > triggerDistance;
        if (past != pastPullThreshold) {
            pastPullThreshold = past;
            if (refreshListener != null) {
                refreshListener.setRefreshing(past);
            }
        }
        // Travel is capped at twice the trigger. With a trigger of 100 and an overscroll of 250,
        // the cap is 200, so the header top goes from -100 to 100.
        int targetY = originalOffsetTop + (int) Math.min(overscrollTop, triggerDistance * 2);
        setTargetOffset(targetY - currentTargetOffsetTop, true);
    }

    private void finishSpinner(float overscrollTop) {
        // Cleared so the next pull reports its first crossing again.
        pastPullThreshold = false;
        if (overscrollTop > spinnerFinalOffset) {
            setRefreshing(true, true);
        } else {
            refreshing = false;
            // In scale mode no listener is passed; the header only scales down.
            animateOffsetToStartPosition(currentTargetOffsetTop, scaleEnabled ? null : new RefreshCancelListener(this));
            // Once the header is back, the content is laid out at rest again.
            postDelayed(new ResetRunnable(this), ANIMATE_TO_START_DURATION);
        }
    }

    /**
     * Released past the footer height with a load-more listener, the footer settles at its height
     * and loading starts; otherwise it slides away.
     */
    private void finishPush() {
        pastPushThreshold = false;
        // With a 100 px footer and a listener, a push of 130 settles at 100 and loads, while a
        // push of 80 goes back to 0.
        int end = (pushDistance >= footerHeight && loadMoreListener != null) ? footerHeight : 0;
        ValueAnimator animator = ValueAnimator.ofInt(pushDistance, end);
        animator.setDuration(ANIMATE_TO_TRIGGER_DURATION);
        animator.setInterpolator(decelerateInterpolator);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.addListener(new ScrollToTargetListener(this, end));
        animator.start();
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // Asking for the current state does nothing, so notifyListener keeps the value from the
        // call that changed it.
        if (this.refreshing != refreshing) {
            notifyListener = notify;
            ensureTarget();
            this.refreshing = refreshing;
            if (refreshing) {
                if (scaleEnabled) {
                    // Puts the header straight at spinnerFinalOffset minus its height before
                    // scaling it up; with defaults of 100 and 100, its top lands at 0, fully
                    // shown.
                    setTargetOffset((int) spinnerFinalOffset - headerHeight - currentTargetOffsetTop, true);
                    startScaleUpAnimation(refreshAnimationListener);
                } else {
                    animateOffsetToCorrectPosition(currentTargetOffsetTop, refreshAnimationListener);
                }
            } else {
                // Ends the spinner's loop before the header scales away.
                progressView.setOnDraw(false);
                startScaleDownAnimation(refreshAnimationListener);
            }
        }
    }

    private void startAnimation(Animation animation, int duration, Animation.AnimationListener listener) {
        animation.setDuration(duration);
        animation.setInterpolator(decelerateInterpolator);
        // The listener goes to headerContainer itself rather than to the animation.
        headerContainer.setAnimationListener(listener);
        // Clearing first leaves only the new animation driving the header.
        headerContainer.clearAnimation();
        headerContainer.startAnimation(animation);
    }

    private void startScaleUpAnimation(Animation.AnimationListener listener) {
        headerContainer.setVisibility(View.VISIBLE);
        startAnimation(new ProgressAnimation(this), ANIMATE_TO_TRIGGER_DURATION, listener);
    }

    void startScaleDownAnimation(Animation.AnimationListener listener) {
        startAnimation(new ReverseProgressAnimation(this), SCALE_DOWN_DURATION, listener);
    }

    private void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        startAnimation(new SwipeScrollAnimation(this), ANIMATE_TO_TRIGGER_DURATION, listener);
    }

    private void animateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        if (scaleEnabled) {
            // The scale-down starts from the header's current scale, which a pull in scale mode
            // may have left below 1.
            startingScale = headerContainer.getScaleX();
            startAnimation(new RefreshResetAnimation(this), SCALE_DOWN_DURATION, listener);
        } else {
            startAnimation(new ProgressCallbackAnimation(this), ANIMATE_TO_START_DURATION, listener);
        }
    }

    /**
     * Scales the header, 0 being invisible and 1 full size.
     */
    void setAnimationProgress(float progress) {
        headerContainer.setScaleX(progress);
        headerContainer.setScaleY(progress);
    }

    /**
     * Moves the header from where the animation started back toward its hidden place, the given
     * share of the way.
     */
    void updateProgress(float interpolatedTime) {
        // From 0 toward -100, halfway through the animation (0.5), the target top is -50.
        int targetTop = from + (int) ((originalOffsetTop - from) * interpolatedTime);
        // setTargetOffset moves by a delta, so the target is taken relative to where the header is
        // now.
        setTargetOffset(targetTop - headerContainer.getTop(), false);
    }

    /**
     * Moves the header by offset pixels and has the content follow.
     */
    void setTargetOffset(int offset, boolean requiresUpdate) {
        // Keeps the header drawn over the content, which it overlaps as it slides down.
        headerContainer.bringToFront();
        headerContainer.offsetTopAndBottom(offset);
        // Read back from the view so the field matches the header's real top.
        currentTargetOffsetTop = headerContainer.getTop();
        if (requiresUpdate) {
            invalidate();
        }
        onHeaderMoved();
    }

    /**
     * Tells the pull listener how far the header is down, fades the spinner in over the trigger
     * distance and lays the content out below the header.
     */
    void onHeaderMoved() {
        // Distance below the hidden place. With the header at -50 and its start at -100, it is 50,
        // and with a trigger of 100 the spinner shows at half opacity.
        int distance = currentTargetOffsetTop - originalOffsetTop;
        progressView.setAlpha(Math.min(1f, distance / spinnerFinalOffset));
        if (refreshListener != null) {
            refreshListener.onPull(distance);
        }
        // onLayout reads the new header top and places the content under it.
        requestLayout();
    }

    /**
     * Shows the footer pushDistance pixels high and lifts the content by as much. Passing the
     * footer height arms loading, which the load-more listener hears through setRefreshing.
     */
    void applyPushDistance() {
        // The footer is gone at a push of 0, so it takes no room at rest.
        footerContainer.setVisibility(pushDistance > 0 ? View.VISIBLE : View.GONE);
        // Uses >=, the same test finishPush uses, so what is armed during the drag matches what
        // the release does.
        boolean past = pushDistance >= footerHeight;
        if (loadMoreListener != null) {
            if (past != pastPushThreshold) {
                loadMoreListener.setRefreshing(past);
            }
            loadMoreListener.onPull(pushDistance);
        }
        // Updated even without a listener, so a listener set later starts from the current state.
        pastPushThreshold = past;
        requestLayout();
    }

    /**
     * Puts the content back at rest and hides the footer.
     */
    void resetTargetLayout() {
        // Zeroing pushDistance brings the content back down and lifts the footer out of view on
        // the next layout.
        pushDistance = 0;
        footerContainer.setVisibility(View.GONE);
        requestLayout();
    }
}
