/*
 * Relative layout that records the left, top and right system window insets it receives, so
 * callers can read them back through getInsets. The default inset fitting still runs in every
 * case.
 */
package com.obdeno.qbaobei.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 先说一下原理,看过源码的都知道   这个 fitSystemWindows(Rect insets)是沉浸式布局的关键,默认View的这个方法 给了我3个参考
 *insets.left,insets.top,insets.right(注意insets.bottom并没有给出,所以底部是导航栏的时候,fitSystemWindows 并不会替我们去做相应Margin处理)
 *我们只需要重写这个方法,
 */
public class FitsLayout extends RelativeLayout {

    private int[] mInsets = new int[4];

    public FitsLayout(Context context) {
        super(context);
    }

    public FitsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        boolean result;
        // On API 20 and up, the inset values are copied before super runs. On older versions
        // nothing is recorded, so getInsets keeps returning the initial zeros.
        if (Build.VERSION.SDK_INT >= 20) {
            mInsets[0] = insets.left;
            mInsets[1] = insets.top;
            mInsets[2] = insets.right;
            result = super.fitSystemWindows(insets);
        } else {
            result = super.fitSystemWindows(insets);
        }
        return result;
    }
    /**
     * 返回记录下的系统窗口边距(left, top, right),bottom 不会被记录.
     */
    public final int[] getInsets() {
        // Returns the stored array itself, so later inset passes change what callers hold, and
        // writes by callers change the stored values.
        return mInsets;
    }
}
