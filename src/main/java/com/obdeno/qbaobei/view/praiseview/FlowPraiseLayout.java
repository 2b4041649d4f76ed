/*
 * Lays out one child view per adapter item in left-to-right rows, and forwards a tap on a child to
 * a registered listener along with the child's position. A new row starts when the next child and
 * its margins would pass the width. setAdapter unregisters the previous observer, registers a new
 * one and calls reloadData, which rebuilds every child. Each later onChanged from the adapter
 * rebuilds them again. onMeasure sums row widths and heights to size the view when a dimension is
 * not EXACTLY, and onLayout applies the same wrap rule to place the children.
 */
package com.obdeno.qbaobei.view.praiseview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public class FlowPraiseLayout extends ViewGroup {
    private static final String TAG = FlowPraiseLayout.class.getSimpleName();
    /**
     * Source of the children, null until setAdapter gets a non-null adapter; reloadData reads it
     * directly, so it may only run once an adapter is set.
     */
    ListAdapter mAdapter;
    /**
     * Kept so that setAdapter can unregister it from the old adapter before switching to a new
     * one.
     */
    com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout.AdapterDataSetObserver mDataSetObserver;
    /**
     * May be null, in which case ItemClickListener ignores taps.
     */
    com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout.OnPraiseImgClickListener onPraiseImgClickListener;
    /**
     * 清除所有的内容,重新加载数据并设置点击监听
     */
    final void reloadData()
    {
        // Every child is discarded and recreated, and getView always receives null as the
        // convertView, so no row view is reused.
        removeAllViews();
        for(int i = 0; i < mAdapter.getCount(); i++)
        {
            View view = mAdapter.getView(i, null, this);
            // MarginLayoutParams are needed because onMeasure and onLayout both cast each child's
            // params to that type.
            this.addView(view, new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
            // The position is captured per child, so a tap reports the adapter index; for example,
            // the third child reports 2.
            view.setOnClickListener(new com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout.ItemClickListener(this, i));
        }

    }

    public FlowPraiseLayout(Context context) {
        super(context);
    }

    public FlowPraiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowPraiseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML also get MarginLayoutParams, so their margins are read and
        // the casts in the layout passes hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public ListAdapter getAdapter()
    {
        return mAdapter;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap against the view's own width: horizontal is the x cursor, vertical is the top
        // of the current row, and rowHeight is the tallest margined child in that row so far.
        int width = this.getWidth();
        int horizontal = 0;
        int vertical = 0;
        int rowHeight = 0;
        int count = this.getChildCount();
        for(int i = 0; i < count; i++)
        {
            View childView = this.getChildAt(i);
            if(childView.getVisibility() != View.GONE)
            {
                int childWidth = childView.getMeasuredWidth();
                int childHeight = childView.getMeasuredHeight();

                MarginLayoutParams lp = (MarginLayoutParams)childView.getLayoutParams();
                // Example: width 300, cursor at 250, and a child 40 wide with left and right
                // margins of 5; 250 + 50 > 300, so the child starts a new row at x 0.
                if((horizontal + childWidth + lp.leftMargin + lp.rightMargin) > width)
                {
                    horizontal = 0;
                    // The row advances by the height of the tallest child of the row above.
                    vertical += rowHeight;
                    rowHeight = 0;
                }
                // The left and top margins offset the child from the cursor, and the child keeps
                // the size it was measured at.
                childView.layout(horizontal + lp.leftMargin, vertical + lp.topMargin, horizontal + lp.leftMargin + childWidth, vertical + lp.topMargin + childHeight);
                horizontal += lp.leftMargin + childWidth + lp.rightMargin;
                rowHeight = Math.max(rowHeight, lp.topMargin + childHeight + lp.bottomMargin);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a default size, which stays in place when there are no children
        // because the loop below then never runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int tempWidth = 0;
        int tempHeight = 0;
        int count = this.getChildCount();
        for(int i = 0; i < count; i++)
        {
            View childView = this.getChildAt(i);

            // Each child is measured against the parent's full specs, before its row is known.
            this.measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int chlidHeight = childView.getMeasuredHeight();

            MarginLayoutParams lp = (MarginLayoutParams)childView.getLayoutParams();
            int childMarginWidth = childWidth + lp.leftMargin + lp.rightMargin;
            int childMarginHeight = chlidHeight + lp.topMargin + lp.bottomMargin;

            // This is the same wrap test as in onLayout, but it is made against the spec size. On
            // a wrap, the finished row's width is folded into width, its height is added to
            // height, and this child opens the next row.
            if((tempWidth + childMarginWidth) > desiredWidth)
            {
                width = Math.max(width, Math.max(tempWidth, childMarginWidth));
                tempWidth = childMarginWidth;

                height += tempHeight;
                tempHeight = childMarginHeight;
            }
            else
            {
                tempHeight = Math.max(tempHeight, childMarginHeight);
                tempWidth+=childMarginWidth;
            }

            // The last row never triggers a wrap, so its width and height are added here. Example:
            // children 100 and 120 wide, 40 and 50 tall, with a spec of 200; the second child
            // wraps, giving width 120 and height 40 + 50 = 90.
            if(i == count - 1)
            {
                width = Math.max(tempWidth, width);
                height+= tempHeight;
            }
            // EXACTLY keeps the spec size, while the other modes use the content size. This line
            // runs on every iteration, so the value set after the last child is the one that
            // stands.
            this.setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? desiredWidth : width, heightMode == MeasureSpec.EXACTLY ? desiredHeight : height);
        }
    }

    public void setAdapter(ListAdapter adapter)
    {
        // The old adapter must stop notifying this layout before it is replaced.
        if(mAdapter != null && mDataSetObserver != null)
        {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        // Children are built from the new adapter at once and rebuilt when it reports a change.
        this.removeAllViews();
        mAdapter = adapter;

        // A null adapter leaves the layout empty with no observer registered.
        if(null == mAdapter)
        {
            return;
        }

        mDataSetObserver = new AdapterDataSetObserver(this);
        mAdapter.registerDataSetObserver(mDataSetObserver);
        reloadData();
    }

    public void setOnPraiseImgClickListener(OnPraiseImgClickListener onPraiseImgClickListener) {
        this.onPraiseImgClickListener = onPraiseImgClickListener;
    }

    /**
     * 点击点赞者头像的监听
     */
    public interface OnPraiseImgClickListener{
        /**
         * position is the adapter index of the tapped child.
         */
        void onItemClick(View v, int position);
    }

    /**
     * 内部实现一个监听器
     */
    static class ItemClickListener implements OnClickListener
    {

        /**
         * The layout's listener field is read at tap time, so a listener set after reloadData
         * still receives taps.
         */
        final com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout layout;
        final int position;
        ItemClickListener(com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout layout, int position)
        {
            this.layout = layout;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            if(layout.onPraiseImgClickListener != null)
            {
                layout.onPraiseImgClickListener.onItemClick(v, position);
            }
        }
    }

    /**
     * 数据变化时重新加载子视图
     */
    static class AdapterDataSetObserver extends DataSetObserver
    {
        final com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout layout;
        AdapterDataSetObserver(com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout layout)
        {
            this.layout = layout;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            // Every data change rebuilds all children through reloadData.
            layout.reloadData();
        }

        @Override
        public void onInvalidated() {
            // Invalidation only calls the superclass, so the existing children stay as they are.
            super.onInvalidated();
        }
    }
}
