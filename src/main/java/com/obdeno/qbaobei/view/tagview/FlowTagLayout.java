package com.obdeno.qbaobei.view.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays the tags of a TagAdapter out left to right, wrapping to a new row when a tag does not fit.
 * In the default mode a tap is only reported to the OnTagClickListener. In single (1) or multi (2)
 * check mode a tap also toggles the tag's selected state (at most max checked tags in multi mode,
 * when max is above 0) and the checked positions go to the OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int CHECKED_NONE = 0;
    private static final int CHECKED_SINGLE = 1;
    private static final int CHECKED_MULTI = 2;

    private TagAdapter<?> mAdapter;
    private DataSetObserver mDataSetObserver;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    private int mTagCheckMode = CHECKED_NONE;
    private int mMax;
    private List<Integer> mCheckedPositions = new ArrayList<>();
    /**
     * Checked positions to apply when the adapter's data next arrives, instead of the current ones.
     */
    private List<Integer> mPendingChecked;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            int childLeft = left + params.leftMargin;
            int childTop = top + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        removeAllViews();
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    public TagAdapter<?> getAdapter() {
        return mAdapter;
    }

    /**
     * 0 reports taps only, 1 checks one tag at a time, 2 checks several.
     */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    /**
     * The most tags that can be checked at once in multi mode; 0 or less means no limit.
     */
    public void setMax(int max) {
        this.mMax = max;
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Positions to check once the adapter's tags arrive.
     */
    public void initCheckedTags(List<Integer> checkedList) {
        mPendingChecked = new ArrayList<>(checkedList);
    }

    /**
     * Keeps the given checked positions across the coming insertion of a tag at position 0 by
     * moving each one down by one; the new first tag itself starts unchecked.
     */
    public void isOpenFirstChecked(List<Integer> checkedList) {
        mPendingChecked = new ArrayList<>();
        if (checkedList != null) {
            for (Integer position : checkedList) {
                mPendingChecked.add(position + 1);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        int count = mAdapter.getCount();
        if (mPendingChecked != null) {
            mCheckedPositions = mPendingChecked;
            mPendingChecked = null;
        }
        List<Integer> kept = new ArrayList<>();
        for (Integer position : mCheckedPositions) {
            if (position >= 0 && position < count && !kept.contains(position)) {
                kept.add(position);
            }
        }
        mCheckedPositions = kept;
        int spacing = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View tagView = mAdapter.getView(i, null, this);
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = spacing;
            params.bottomMargin = spacing;
            addView(tagView, params);
            tagView.setSelected(mCheckedPositions.contains(position));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagView, position);
                }
            });
        }
    }

    private void onTagClick(View tagView, int position) {
        if (mTagCheckMode == CHECKED_SINGLE || mTagCheckMode == CHECKED_MULTI) {
            boolean checked = mCheckedPositions.contains(position);
            if (checked) {
                mCheckedPositions.remove(Integer.valueOf(position));
            } else if (mTagCheckMode == CHECKED_SINGLE) {
                mCheckedPositions.clear();
                mCheckedPositions.add(position);
            } else if (mMax <= 0 || mCheckedPositions.size() < mMax) {
                mCheckedPositions.add(position);
            }
            Collections.sort(mCheckedPositions);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(mCheckedPositions.contains(i));
            }
            if (mOnTagSelectListener != null) {
                mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mCheckedPositions));
            }
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onItemClick(this, tagView, position);
        }
    }
}
