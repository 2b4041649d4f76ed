/*
 * Draws a horizontal row of dots, one per page of the bound pager's adapter, and fills the current
 * page's dot with the darker paint. setViewPager registers this view as the pager's page-change
 * listener. Its onPageSelected then keeps currentPage in step and redraws, and all three callbacks
 * are passed on to the optional listener. The page count is read from the adapter at every measure
 * and draw, so after the adapter's count changes, notifyDataSetChanged is needed to re-measure.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the bound ViewPager, centred in the view; the dot of the current
 * page is drawn darker.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Three density-independent pixels converted to pixels; at density 2 the radius is 6px.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0xffd8d8d8);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xff888888);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Each dot is one diameter wide and the gaps are one diameter too; with 3 pages, radius 6
        // and no padding this gives 36 + 24 = 60, and the +1 makes up for the int cast truncating.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius * 2) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        // resolveSize lets an exact or at-most spec from the parent override the wanted size,
        // which is why onDraw centres within the real width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // Centres are 4 radii apart, one diameter of dot plus one of gap, matching the width
        // onMeasure asks for.
        float step = radius * 4;
        float totalWidth = (count - 1) * step;
        // startX is the first dot's centre; with width 61, no padding, 3 pages and radius 6,
        // totalWidth is 48 and startX is 6.5.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0..count-1, every dot uses the plain paint.
            canvas.drawCircle(startX + i * step, centerY, radius, i == currentPage ? selectedPaint : pagePaint);
        }
    }

    /**
     * Returns 0 when no pager is bound or it has no adapter.
     */
    private int getPageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so the listener is not added twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // The previous pager stops driving this indicator.
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The new pager may have a different page count, so the width is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // currentPage is set here as well as in onPageSelected, so the dot changes as soon as this
        // returns.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dot is updated before the outside listener hears of the change.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
