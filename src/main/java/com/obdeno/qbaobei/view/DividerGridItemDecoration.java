/*
 * Spaces and paints dividers for a RecyclerView grid. getItemOffsets reserves a strip to the right
 * of and below each cell, and onDraw paints the divider drawable into those same strips. Both work
 * out last column and last row the same way from the adapter position, the span count and the item
 * count, so the reserved space and the painted strips agree. A layout manager that is not a
 * GridLayoutManager counts as one span, so every item is in the last column and only the bottom
 * dividers appear.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the cells of a grid: on the right of every cell but the
 * last in its row, and below every cell but those of the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        // The fallback colour is used when the theme gives no listDivider drawable.
        mDivider = divider != null ? divider : new ColorDrawable(0xffe5e5e5);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private int getDividerWidth() {
        // A drawable with no intrinsic size reports -1, so the strip is at least 1px.
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int getDividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // With 7 items and 3 spans, 7 % 3 = 1 and the last row starts at 6; with 6 items it starts
        // at 3, a full row.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            // Position 2 with 3 spans gives 3 % 3 == 0, so it closes its row.
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= lastRowStart;
            // Below the cell, also covering the corner under its right divider.
            int left = child.getLeft() - params.leftMargin;
            // The extra divider width makes the bottom strip also cover the corner under the right
            // strip.
            int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : getDividerWidth());
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + getDividerHeight());
            if (!lastRow) {
                mDivider.draw(c);
            }
            // Right of the cell.
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + getDividerWidth(), bottom);
            if (!lastColumn) {
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        boolean lastColumn = (position + 1) % spanCount == 0;
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        // Left and top offsets stay 0, since each divider belongs to the cell on its left or
        // above.
        outRect.set(0, 0, lastColumn ? 0 : getDividerWidth(), lastRow ? 0 : getDividerHeight());
    }
}
