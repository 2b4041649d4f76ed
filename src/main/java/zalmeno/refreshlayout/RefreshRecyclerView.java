/*
 * A vertical container that lays out a RecyclerView and a header image, lets the list be dragged
 * through a ViewDragHelper, and pulls a footer upward to trigger loading more. Every touch event
 * is fed to the helper; onInterceptTouchEvent takes the gesture when canPullDown holds, and
 * onTouchEvent captures the list on each move and clears the drag flags on up or cancel. onLayout
 * places the list at offsetX and layoutTop, and onMeasure resets the offsets. pullFooter grows the
 * footer's bottom margin with damping and arms readyToLoad past 150 px, and settleFooter scrolls
 * back and may call startLoading.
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

import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.listener.OnRefreshListener;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;

public class RefreshRecyclerView extends ViewGroup {
    /**
     * Reference distance for the footer damping bands in pullFooter.
     */
    int maxDistance;
    ImageView headerImage;
    Handler handler;
    //顶部布局距离本控件的 上边距的像素,可以为负数，控制整体布局上下移动
    int layoutTop;
    //垂直偏移，onMeasure时归0
    public int offsetY;
    //recyclerView的水平偏移，onMeasure时归0
    public int offsetX;
    private int contentWidth;
    private int contentHeight;
    RecyclerView recyclerView;
    ViewDragHelper dragHelper;
    MyLinearLayoutManager layoutManager;
    private boolean loading;
    /**
     * Must be 0, together with layoutTop, for isAtTop and canPullDown to treat the list as resting
     * at its top.
     */
    private int pendingOffset;
    int footerTopMin=-120;
    //默认的FooterView
    RefreshFooterView footerView;
    /**
     * 刷新和加载更多的监听器
     */
    private OnRefreshListener refreshListener;
    /**
     * 圆形头像图片的宽和高
     */
    private int headerWidth=100;
    /**
     * With a header size of 100, a top of -120 puts the image's bottom at -20, above the visible
     * area.
     */
    int headerTop=-120;

    /**
     * 是否启用加载更多，默认不开启
     */
    private boolean loadEnabled = false;
    private boolean footerAttached=false;
    boolean canPull=false;
    boolean dragging=false;
    float touchDownY;
    float dragOffset;
    int pullThresholdA=80;
    int pullThresholdB=80;
    int scrollCounter=0;
    boolean scrolling =false;

    private RefreshState state = RefreshState.NORMAL;
    boolean footerLocked =false;
    /**
     * 是否可以上拉加载更多，松手后启动加载更多，否则还原
     * 当footerView的下边距超过150的时候开启加载更多状态
     */
    private boolean readyToLoad =false;

    public RefreshRecyclerView(Context context) {
        this(context,null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3000 sets the damping bands in pullFooter at 500, 1000, 1500, 2000 and 2500 px of bottom
        // margin.
        maxDistance=3000;
        initHandler();
        initDragHelper();
        initRecyclerView();
        initHeader();
        setBackgroundColor(Color.parseColor("#000000"));
    }

    private void initHandler() {
        handler=new RefreshHandler(RefreshRecyclerView.this);
    }

    private void initDragHelper() {
        dragHelper= ViewDragHelper.create(this, 10.0f, new RefreshDragCallback(RefreshRecyclerView.this));
    }

    /**
     * && binds tighter than ||, so this is true while dragging, or for an empty list, or when the
     * first child's top is at least 0 with pendingOffset and layoutTop at 0 and canPull set.
     */
    private boolean canPullDown() {
        return dragging || recyclerView.getChildCount() <= 0
                || recyclerView.getChildAt(0).getTop() >= 0 && 0 == pendingOffset && 0 == layoutTop
                && canPull;
    }

     /**
      * Unlike canPullDown, an empty list gives false here, and canPull and dragging are ignored.
      */
     final boolean isAtTop() {
        return recyclerView.getChildCount() > 0
                && ((recyclerView.getChildAt(0).getTop() >= 0 && 0 == pendingOffset && 0 == layoutTop)
                );
    }

    private void initHeader() {
        headerImage= (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.rainbow_iv,null);
        addView(headerImage);
    }

    //初始化recyclerView
    private void initRecyclerView() {
        recyclerView=new ContentRecyclerView(RefreshRecyclerView.this,getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, but onLayout sizes the list from contentWidth
        // and contentHeight instead.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        recyclerView.setLayoutParams(params);
        addView(recyclerView);
        layoutManager=new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //滚动监听器
        recyclerView.addOnScrollListener(new RefreshScrollListener(RefreshRecyclerView.this));
    }

    final boolean isAtBottom(){
        // True when the last visible position is the last item, e.g. 20 items with position 19
        // visible gives 20-1-19 = 0, which is below 1.
        return layoutManager.getLayoutManager().getItemCount()-1-layoutManager.findLastVisiblePosition()<1;
    }

    //通知监听器开始刷新
    private void notifyRefresh() {
        if(refreshListener!=null){
            refreshListener.onRefresh();
        }

    }

    public void settleFooter() {
        int i = footerView.getBottomMargin();
        // A margin of 20 or less is left in place; a larger one is scrolled back by its full size,
        // and loading starts only if the pull passed 150 px and loading is enabled.
        if(i>20) {
            //如果最终停下来的bottomMargin>20,移动布局到正常状态
            recyclerView.smoothScrollBy( 0,  -i);
            if (readyToLoad && loadEnabled) {
                startLoading();
            }
        }
    }

    public void pullFooter(float offset) {
        if(footerView!=null){
            int bottomMargin = footerView.getBottomMargin();
            // Large raw offsets are cut to a sixth before the band damping, e.g. 120 becomes 20,
            // and at a margin of 1200 the 0.85 band then gives 17.
            if(offset>50.0f){
                offset/=6;
            }
            /**
             * 实现阻尼效果
             */
            if(offset>0){//上拉操作
                if(bottomMargin>maxDistance){//大于maxDistance的时候，阻尼系数为0.65
                    offset *= 0.65f;
                }else if(bottomMargin >maxDistance*0.83333f){//大于5/6 maxDistance的时候，阻尼系数为0.7
                    offset *= .7f;
                }else if(bottomMargin >maxDistance*0.66667f){//大于2/3 maxDistance的时候，阻尼系数为0.75
                    offset *= .75f;
                }else if(bottomMargin >maxDistance>>1){//大于1/2 maxDistance的时候，阻尼系数为0.8
                    offset *= .8f;
                }else if(bottomMargin >maxDistance*0.33333f){//大于1/3 maxDistance的时候，阻尼系数为0.85
                    offset *= .85f;
                }else if(bottomMargin >maxDistance*0.16667f&&offset>20){//大于1/6 maxDistance且偏移大于20的时候，阻尼系数为0.2
                    offset *= .2f;
                }else if(bottomMargin >maxDistance*0.16667f){//大于1/6 maxDistance的时候，阻尼系数为0.9
                    offset *= .9f;
                }
            }
            // Adding 0.5 rounds positive steps to the nearest pixel; negative steps are truncated
            // toward zero, e.g. -2.7 becomes -2.
            bottomMargin = (int)(offset+0.5);
            bottomMargin+=footerView.getBottomMargin();
            // While loading, the footer keeps the state 2 set by startLoading and readyToLoad is
            // left alone, but the margin still moves.
            if(!loading){
                if(bottomMargin>150){
                    footerView.setState(1);
                    this.readyToLoad =true;
                }else{
                    footerView.setState(0);
                    this.readyToLoad =false;
                }
            }
            footerView.setBottomMargin(bottomMargin);
        }
    }

    /**
     * 开始加载更多
     */
    public void startLoading() {
        // Guards against a second onLoadMore while one load is in progress.
        if(loading){
            return;
        }
        loading =true;
        if(footerView!=null){
            footerView.setState(2);
        }
        this.readyToLoad =false;
        if(refreshListener!=null){
            refreshListener.onLoadMore();
        }
    }

    public boolean isRefreshing(){
        return state== RefreshState.REFRESHING;
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) advances the helper's settle animation, and a redraw is requested
        // each frame until it finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
            scrolling =true;
        }else {
            scrolling =false;
        }
    }

    /**
     * 手动触发刷新
     */
    public void refresh(){
        if(isRefreshing()){
            return;
        }
        // Pending messages 0, 1 and 2 are dropped first, so none queued earlier can run after
        // message 1 is sent.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.sendEmptyMessage(1);
        // The state is set before the listener runs, so isRefreshing is already true inside
        // onRefresh and a nested refresh() returns early.
        state= RefreshState.REFRESHING;
        notifyRefresh();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.LayoutParams(p);
    }

    public RefreshFooterView getFooterView() {
        return footerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public MyLinearLayoutManager getmLayoutManager() {
        return layoutManager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper sees every event so it can track pointers; the intercept decision ignores its
        // result.
        dragHelper.shouldInterceptTouchEvent(ev);
        return  canPullDown() ;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The list uses the measured spec sizes, shifted horizontally by offsetX and vertically by
        // layoutTop.
        recyclerView.layout(offsetX,  layoutTop, offsetX+contentWidth, layoutTop+contentHeight );
        // headerWidth serves as both the left edge and the size, so the image spans x 100 to 200
        // and y -120 to -20.
        headerImage.layout(headerWidth,headerTop,headerWidth*2,headerTop+headerWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth=  MeasureSpec.getSize(widthMeasureSpec);
        contentHeight=  MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec,heightMeasureSpec );
        // The offsets are cleared on every measure pass, so a shift is dropped whenever layout is
        // requested again.
        offsetX=0;
        offsetY=0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        int pointerIndex, pointerId;

        switch (ev.getActionMasked()) {

            case MotionEvent.ACTION_CANCEL:
            // Up and cancel both clear the drag state, so the next gesture starts with canPull
            // false and a zero offset.
            case android.view.MotionEvent.ACTION_UP://抬起
                //重置拖拽状态
                dragOffset=0;
                dragging=false;
                canPull=false;
                scrollCounter=0;
                break;
            case MotionEvent.ACTION_MOVE:
                // For a move event the action index is 0, so the first pointer's id is used.
                pointerIndex = MotionEventCompat.getActionIndex(ev);
                pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                //触发边界拖拽操作
                dragHelper.captureChildView(recyclerView,pointerId);
                break;
            default:
                break;
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here through up or
        // cancel.
        return true;
    }


    public void setAdapter(RecyclerAdapter adapter) {
        if (recyclerView!=null){
            recyclerView.setAdapter(adapter);
        }
    }

    public void setLoadEnable(boolean flag){
        this.loadEnabled =flag;
    }
    //设置刷新和加载更多的监听器
    public void setOnRefreshListener(OnRefreshListener l) {
        this.refreshListener = l;
    }
}
