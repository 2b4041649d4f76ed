package zalmeno.refreshlayout.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import zalmeno.refreshlayout.R;

/**
 * Holds one pullable view (its child in the layout file) and a load-more footer below it.
 * Pulling the content down from its top past the refresh distance and letting go refreshes. The
 * content itself stays put: the pull stretches the header container the screen hands over
 * (a view in the list's first row) and enlarges its zoom image, and the OnPullStateListener
 * callbacks let the screen draw more. Pulling the content up from its end past the footer height
 * and letting go loads more; the footer shows the progress and the result it ends with.
 */
public class PullToRefreshLayoutQbb extends ViewGroup {
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** Results given to refreshFinish and loadMoreFinish. */
    private static final int RESULT_SUCCEED = 0;
    private static final int RESULT_SUCCEED_ALL = 11;
    private static final int RESULT_NET_FAIL = 12;

    private static final float DRAG_RATE = .5f;
    private static final int REFRESH_DISTANCE_DP = 80;
    private static final int BACK_DURATION = 200;
    private static final int RESULT_SHOW_MILLIS = 1000;

    private View pullableView;
    private View loadmoreView;
    private ImageView pullUpIcon;
    private View loadingView;
    private ImageView loadingIcon;
    private TextView loadStateText;
    private ImageView loadStateImage;
    private final Animation reverseUpAnim;
    private final Animation reverseDownAnim;
    private final Animation rotatingAnim;

    private OnRefreshListener onPullListener;
    private OnPullStateListener refreshProcessListener;
    private boolean pullUpEnable = true;
    private int state = INIT;
    private float pullDownY;
    private float pullUpY;
    private final float refreshDist;
    private final int touchSlop;
    private float downY;
    private boolean draggingDown;
    private boolean draggingUp;
    private ValueAnimator backAnimator;
    private View zoomView;
    private ViewGroup headerContainer;
    private boolean onLayoutDo;
    private int headerRestHeight;

    public PullToRefreshLayoutQbb(Context context) {
        this(context, null);
    }

    public PullToRefreshLayoutQbb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayoutQbb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshDist = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reverseUpAnim = AnimationUtils.loadAnimation(context, R.anim.reverse_up_anim);
        reverseDownAnim = AnimationUtils.loadAnimation(context, R.anim.reverse_down_anim);
        rotatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotating_anim);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pullableView = getChildAt(0);
        loadmoreView = LayoutInflater.from(getContext()).inflate(R.layout.load_more, this, false);
        addView(loadmoreView);
        pullUpIcon = (ImageView) loadmoreView.findViewById(R.id.pullup_icon);
        loadingView = loadmoreView.findViewById(R.id.loadingLl);
        loadingIcon = (ImageView) loadmoreView.findViewById(R.id.loading_icon);
        loadStateText = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
        loadStateImage = (ImageView) loadmoreView.findViewById(R.id.loadstate_iv);
        changeState(INIT);
    }

    public View getPullableView() {
        return pullableView;
    }

    public void setOnPullListener(OnRefreshListener listener) {
        onPullListener = listener;
    }

    public void setOnRefreshProcessListener(OnPullStateListener listener) {
        refreshProcessListener = listener;
    }

    /**
     * With false, a pull up never loads more.
     */
    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /**
     * The image that grows with a pull down.
     */
    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    /**
     * The view that a pull down stretches by the pulled distance.
     */
    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
        headerRestHeight = 0;
    }

    /**
     * With true, the next layout takes the header container's height as its size at rest, so call
     * it once the container has been laid out.
     */
    public void setOnLayoutDo(boolean onLayoutDo) {
        this.onLayoutDo = onLayoutDo;
        requestLayout();
    }

    /**
     * Sets the state outright; 0 ends a refresh without telling the listener of the pull state.
     */
    public void setRefreshState(int state) {
        changeState(state);
    }

    /**
     * Starts a refresh as if the content had been pulled down and let go, even while one runs.
     * A running load is ended first, with the content slid back over its footer.
     */
    public void autoRefresh() {
        if (state == LOADING) {
            changeState(DONE);
            animateBack(0);
        }
        startRefresh();
    }

    /**
     * Ends what is running. A load ends as with loadMoreFinish. For a refresh the result (0 done,
     * 1 failed, 11 all loaded, 12 network failure) is for the screen's own header, which the
     * screen updates itself.
     */
    public void refreshFinish(int result) {
        if (state == LOADING) {
            loadMoreFinish(result);
        } else if (state == REFRESHING) {
            changeState(DONE);
            if (refreshProcessListener != null) {
                refreshProcessListener.onPullFinish(pullableView, DONE);
            }
            changeState(INIT);
        }
    }

    /**
     * Ends a running load: the footer shows the result (0 done, 1 failed, 11 all loaded, 12
     * network failure) for a second, then slides away.
     */
    public void loadMoreFinish(int result) {
        if (state != LOADING) {
            return;
        }
        switch (result) {
            case RESULT_SUCCEED:
                showLoadResult(R.string.load_succeed, R.mipmap.load_succeed);
                break;
            case RESULT_SUCCEED_ALL:
                showLoadResult(R.string.load_succeed_all, R.mipmap.load_succeed);
                break;
            case RESULT_NET_FAIL:
                showLoadResult(R.string.load_net_fail, R.mipmap.load_failed);
                break;
            default:
                showLoadResult(R.string.load_fail, R.mipmap.load_failed);
                break;
        }
        changeState(DONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateBack(0);
            }
        }, RESULT_SHOW_MILLIS);
    }

    private void showLoadResult(int textId, int imageId) {
        loadStateText.setText(textId);
        loadStateImage.setImageResource(imageId);
        loadStateImage.setVisibility(View.VISIBLE);
    }

    private void startRefresh() {
        changeState(REFRESHING);
        if (refreshProcessListener != null) {
            refreshProcessListener.onPullHandling(pullableView, REFRESHING);
        }
        if (onPullListener != null) {
            onPullListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        changeState(LOADING);
        if (onPullListener != null) {
            onPullListener.onLoadMore(this);
        }
    }

    /**
     * Sets the state and the footer's arrow, spinner and text to match.
     */
    private void changeState(int newState) {
        int oldState = state;
        state = newState;
        switch (newState) {
            case INIT:
                pullUpIcon.setVisibility(View.VISIBLE);
                if (oldState == RELEASE_TO_LOAD) {
                    pullUpIcon.startAnimation(reverseDownAnim);
                } else {
                    pullUpIcon.clearAnimation();
                }
                loadingIcon.clearAnimation();
                loadingView.setVisibility(View.GONE);
                loadStateImage.setVisibility(View.GONE);
                loadStateText.setText(R.string.pullup_to_load);
                break;
            case RELEASE_TO_LOAD:
                pullUpIcon.startAnimation(reverseUpAnim);
                loadStateText.setText(R.string.release_to_load);
                break;
            case LOADING:
                pullUpIcon.clearAnimation();
                pullUpIcon.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingIcon.startAnimation(rotatingAnim);
                loadStateText.setText(R.string.loading);
                break;
            case DONE:
                loadingIcon.clearAnimation();
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Slides the content back so that it sits pullUp pixels above its rest place (0 for the rest
     * place itself), then leaves a finished load in its first state.
     */
    private void animateBack(float pullUp) {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        final boolean up = pullUpY > 0;
        backAnimator = ValueAnimator.ofFloat(up ? pullUpY : pullDownY, up ? pullUp : 0);
        backAnimator.setDuration(BACK_DURATION);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (up) {
                    pullUpY = (Float) animation.getAnimatedValue();
                } else {
                    pullDownY = (Float) animation.getAnimatedValue();
                    applyPullDown();
                }
                requestLayout();
            }
        });
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == DONE && pullUpY == 0) {
                    changeState(INIT);
                }
            }
        });
        backAnimator.start();
    }

    /**
     * Stretches the header container and enlarges the zoom image by the pull down, and tells the
     * pull state listener.
     */
    private void applyPullDown() {
        if (headerContainer != null && headerRestHeight > 0) {
            ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
            params.height = headerRestHeight + (int) pullDownY;
            headerContainer.setLayoutParams(params);
            if (zoomView != null) {
                float scale = 1 + pullDownY / headerRestHeight;
                zoomView.setPivotY(0);
                zoomView.setScaleX(scale);
                zoomView.setScaleY(scale);
            }
        }
        if (refreshProcessListener != null) {
            refreshProcessListener.onPullDistanceChanged(pullableView, pullDownY / refreshDist, state);
        }
    }

    private boolean isIdle() {
        return state == INIT && (backAnimator == null || !backAnimator.isRunning());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                draggingDown = false;
                draggingUp = false;
                if (isIdle() && !pullableView.canScrollVertically(-1) && refreshProcessListener != null) {
                    refreshProcessListener.onPullPrepare(pullableView, state);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (isIdle() && !draggingDown && !draggingUp) {
                    if (dy > touchSlop && !pullableView.canScrollVertically(-1)) {
                        draggingDown = true;
                        downY = ev.getY();
                    } else if (pullUpEnable && -dy > touchSlop && !pullableView.canScrollVertically(1)) {
                        draggingUp = true;
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return draggingDown || draggingUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggingDown && !draggingUp) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float moved = (ev.getY() - downY) * DRAG_RATE;
                if (draggingDown) {
                    pullDownY = Math.max(0, moved);
                    int pullState = pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT;
                    if (pullState != state) {
                        state = pullState;
                        if (pullState == RELEASE_TO_REFRESH && refreshProcessListener != null) {
                            refreshProcessListener.onPullStart(pullableView, state);
                        }
                    }
                    applyPullDown();
                } else {
                    pullUpY = Math.max(0, -moved);
                    int loadState = pullUpY >= loadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT;
                    if (loadState != state) {
                        changeState(loadState);
                    }
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    startRefresh();
                } else if (state == RELEASE_TO_LOAD) {
                    startLoadMore();
                }
                // A running load keeps the footer in view until loadMoreFinish.
                animateBack(state == LOADING ? loadmoreView.getMeasuredHeight() : 0);
                draggingDown = false;
                draggingUp = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        pullableView.measure(widthSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        loadmoreView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * The content is moved up by the pull up; the footer sits right below it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (onLayoutDo && headerContainer != null) {
            onLayoutDo = false;
            headerRestHeight = headerContainer.getHeight();
        }
        int top = (int) -pullUpY;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        pullableView.layout(0, top, width, top + height);
        loadmoreView.layout(0, top + height, width, top + height + loadmoreView.getMeasuredHeight());
    }
}
