/*
 * Draws a horizontal seek bar as a centred track, a filled part up to the current progress, and a
 * thumb drawable, and turns touches near the thumb into a progress value. Touches flow from
 * onTouchEvent to updateOnTouch and then to updateProgress, which clamps the value to 0..mMax,
 * notifies the OnSeekChangeListener and invalidates so that onDraw repaints. onDraw also computes
 * trackLength and the thumb bounds that the touch code reads, so mapping a touch to progress
 * depends on the last drawn layout. Defaults come from resources and can be overridden by XML
 * attributes.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obdeno.qbaobei.R;

public class MySeekBar extends View {

    /**
     * Sentinel value that updateProgress ignores, leaving the progress unchanged.
     */
    private static int INVALID_PROGRESS_VALUE = -1;
    private static final String TAG = MySeekBar.class
            .getSimpleName();
    private Drawable mThumb;// 表示进度的图片
    private Paint mTrackPaint;// 拖动条画笔
    private Paint mReadTrackPaint;// 拖动条已经划过的画笔

    private int mMax = 100;//最大进度
    private int mProgress = 0;// 当前进度
    private boolean mEnabled = true;// 是否启用拖动效果
    private RectF mTrackRect = new RectF();// 拖动条区域
    private RectF mReadTrackRect = new RectF(); // 划过区域
    private OnSeekChangeListener mOnSeekChangeListener;// 监听器

    private int mTrackSize = 0;// 拖动条的大小
    private int mTrackColor = 0;

    /**
     * Recomputed on every onDraw. trackLength is how far the thumb's left edge can travel and is
     * the divisor when touch x is turned into progress.
     */
    int trackLength, startXPos, startYPos, endXPos, endYPos;


    public MySeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    //	初始化控件属性
    private void init(Context context, AttributeSet attrs, int defStyle) {

        //	定义默认的属性
        Resources resources = getResources();
        float density = context.getResources().getDisplayMetrics().density;
        int trackColor = resources.getColor(R.color.default_track);
        int readTrackColor = resources.getColor(R.color.read_track);
        mThumb = resources.getDrawable(R.drawable.zhibo_send_select);
        // Default track thickness in pixels, used when the XML attribute is absent.
        mTrackSize = 5;

        //	自定义了属性（res/values/attr.xml）就表示可以在xml文件中定义了
        if (attrs != null) {
            //	获取自定义属性的数组
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.MySeekBar, defStyle, 0);
            //	获取drawable属性
            Drawable drawable = ta.getDrawable(0);
            if (drawable != null) {
                mThumb = drawable;
            }
            //	获取拖动条的大小
            mTrackSize = ta.getInteger(
                    R.styleable.MySeekBar_track_size,
                    mTrackSize);
            //	颜色信息
            trackColor = ta.getColor(R.styleable.MySeekBar_track_color,
                    trackColor);

            readTrackColor = ta.getColor(R.styleable.MySeekBar_track_color, readTrackColor);
            mMax = ta.getInteger(R.styleable.MySeekBar_track_max, mMax);
            mProgress = ta.getInteger(R.styleable.MySeekBar_track_progress,
                    mProgress);
            mEnabled = ta.getBoolean(R.styleable.MySeekBar_track_enabled,
                    mEnabled);
            ta.recycle();//记得一定要回收
        }

        //	简单处理下progress
        mProgress = (mProgress > mMax) ? mMax : mProgress;
        // Clamps the attribute values; for example, progress 150 with max 100 becomes 100, and -5
        // becomes 0.
        mProgress = (mProgress < 0) ? 0 : mProgress;

        //抗锯齿
        //	拖动条画笔
        mTrackPaint = new Paint();
        mTrackPaint.setColor(trackColor);
        mTrackPaint.setAntiAlias(true);
        mTrackPaint.setStyle(Paint.Style.FILL);
        mTrackPaint.setStrokeWidth(2f);
        //	已划过部分的画笔
        mReadTrackPaint = new Paint();
        mReadTrackPaint.setColor(readTrackColor);
        mReadTrackPaint.setAntiAlias(true);
        mReadTrackPaint.setStyle(Paint.Style.FILL);
        mReadTrackPaint.setStrokeWidth(2f);
    }

    //	判断点击位置逻辑，点击位置在滑块附近时返回true
    private boolean isContainXY(MotionEvent ev) {
        // The hit area is the thumb's last drawn bounds, widened by 50 px on each side
        // horizontally and 10 px vertically, so a touch slightly off the thumb still drags it
        // while touches elsewhere on the track are ignored.
        float curX = ev.getX();
        float curY = ev.getY();
        if (curX >= mThumb.getBounds().left - 50
                && curX <= mThumb.getBounds().right + 50
                && curY >= mThumb.getBounds().top - 10
                && curY <= mThumb.getBounds().bottom + 10) {
            return true;
        }
        return false;
    }

    private void onProgressRefresh(int progress, boolean fromUser) {
        updateProgress(progress, fromUser);
    }

    private void onStartTrackingTouch() {
        if (mOnSeekChangeListener != null) {
            mOnSeekChangeListener.onStartTrackingTouch(this);
        }
    }

    private void onStopTrackingTouch() {
        if (mOnSeekChangeListener != null) {
            mOnSeekChangeListener.onStopTrackingTouch(this);
        }
    }

    //	触摸的时候的逻辑
    private void updateOnTouch(MotionEvent event) {
        // setPressed updates the drawable state, which drawableStateChanged passes on to a
        // stateful thumb.
        if (isContainXY(event)) {
            setPressed(true);//一直处于点击状态
        } else {
            return;
        }
        // Maps raw x onto progress using the trackLength from the last draw. With trackLength 400
        // and max 100, x 200 gives 50, while x 450 gives 112, which updateProgress then clamps to
        // 100.
        mProgress = (int) ((1.0f * event.getX() * mMax) / trackLength);
        onProgressRefresh(mProgress, true);
    }

    //	刷新progress的回调函数
    private void updateProgress(int progress, boolean fromUser) {
        // -1 is dropped before clamping so that it does not turn into 0.
        if (progress == INVALID_PROGRESS_VALUE) {
            return;
        }
        //	简单处理下progress
        progress = (progress > mMax) ? mMax : progress;
        progress = (progress < 0) ? 0 : progress;
        mProgress = progress;

        // The listener receives the clamped value; fromUser is true for touches and false for
        // setProgress.
        if (mOnSeekChangeListener != null) {
            mOnSeekChangeListener.onProgressChanged(this, this.mProgress,
                    fromUser);
        }
        //	这里调用了invalidate函数就表示执行了onDraw函数来重新绘制内容了
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        //滑块支持状态变化时同步状态
        if (mThumb != null && mThumb.isStateful()) {
            // Copies the view's drawable state, such as pressed, onto the thumb so it can show the
            // matching image.
            int[] state = getDrawableState();
            mThumb.setState(state);
        }
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size comes from the canvas clip bounds, not from the measured size.
        int width = canvas.getClipBounds().width();
        int height = canvas.getClipBounds().height();
//       先画背景整条
        startXPos = getPaddingLeft();
        startYPos = getPaddingTop();
        endXPos = width - getPaddingRight();
        endYPos = height - getPaddingBottom();
        // The track is centred vertically. Halves use integer division, so a size of 5 spans
        // centre-2 to centre+2 and is 4 px tall.
        mTrackRect.set(startXPos, height / 2 - (mTrackSize / 2), endXPos, height / 2 + (mTrackSize / 2));
        canvas.drawRect(mTrackRect, mTrackPaint);
        // 获取拖动条的长度
        trackLength = endXPos - startXPos - mThumb.getIntrinsicWidth();

        // Because the thumb width was subtracted above, the thumb stays inside the track at full
        // progress; for example, progress 50, max 100 and trackLength 400 give thumbX 200.
        int thumbX = (int) (1.0f * mProgress * trackLength / mMax);
        // Centres the thumb vertically, offset by the top padding.
        int thumbY = startYPos + (height / 2 - mThumb.getIntrinsicHeight() / 2);
//        再画前景进度条
        mTrackRect.set(startXPos, height / 2 - (mTrackSize / 2), thumbX, height / 2 + (mTrackSize / 2));
        // The filled part reuses mTrackRect, now ending at thumbX, and is drawn over the
        // background track.
        canvas.drawRect(mTrackRect, mReadTrackPaint);

        // These bounds are what isContainXY tests on the next touch.
        mThumb.setBounds(thumbX, thumbY, thumbX + mThumb.getIntrinsicWidth(),
                thumbY + mThumb.getIntrinsicHeight());
        mThumb.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defers entirely to View, so the size comes from the layout params and View's default
        // measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // When disabled, no action is handled and false is returned, so the gesture is not
        // consumed here.
        if (mEnabled) {
            // Keeps the parent from taking over the gesture until up or cancel releases it.
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Start is reported before the first progress update, so listeners see start,
                    // then changes, then stop.
                    onStartTrackingTouch();//开始滑动
                    updateOnTouch(event);
                    handled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateOnTouch(event);
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // Up and cancel both end tracking and clear the pressed state.
                    onStopTrackingTouch();
                    setPressed(false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    handled = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    onStopTrackingTouch();
                    setPressed(false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    handled = true;
                    break;
                default:
                    // Any other action is consumed as well while the bar is enabled.
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    //	供外部调用的函数
    @Override
    public void setEnabled(boolean enabled) {
        // Only this field changes; onTouchEvent and isEnabled both read it.
        mEnabled = enabled;
    }

    public void setMax(int max) {
        // Neither clamped nor applied to the current progress, and no redraw is requested; the
        // next draw or touch uses the new value.
        this.mMax = max;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.mOnSeekChangeListener = listener;
    }

    public void setProgress(int progress) {
        // Programmatic changes go through the same clamping and notify the listener with fromUser
        // set to false.
        updateProgress(progress, false);
    }

    /**
     * Receives progress changes from both touch and setProgress, plus the start and end of each
     * touch gesture.
     */
    public static interface OnSeekChangeListener {
        //		进度改变的回调函数
        public void onProgressChanged(MySeekBar seekBar, int progress,
                                      boolean fromUser);

        //		开始拖动
        public void onStartTrackingTouch(MySeekBar seekBar);

        //		拖动结束
        public void onStopTrackingTouch(MySeekBar seekBar);
    }


}
