/*
 * ViewGroup that arranges picture cells in a grid of at most three rows and three columns and
 * passes cell taps to a listener. setAdapter picks rows and columns from the item count and
 * creates, reuses or removes children to match, keeping oldCount for the next call. onMeasure
 * sizes each cell, using a fixed default square for one picture and a third of the inner width
 * minus gaps otherwise, and then sizes the grid from rows and columns. onLayout loads each cell's
 * image through the adapter, attaches a click listener and places the cell. setAdapter must run
 * before measuring.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.obdeno.common.util.DimenUtil;

public class NineGridlayoutDemo extends ViewGroup {
    /**
     * Initial gap in pixels; the constructor replaces it with 10dp.
     */
    private final int ITEM_GAP = 10;

    public static final int DEFAULT_WIDTH = 140; // 默认显示单张图片的宽度.

    private int gap = ITEM_GAP;
    private NineGridAdapter adapter;

    /**
     * Set by generateChildrenLayout from the item count and read by findPosition and onMeasure.
     */
    private int rows, columns;
    /**
     * Cell size in pixels, computed in onMeasure and used by layoutChildrenView.
     */
    int singleWidth = 0;
    int singleHeight = 0;
    private int totalWidth;
    private int defaultHeight;
    private int defaultWidth;
    /**
     * Child count after the last setAdapter; 0 means the next adapter rebuilds all children.
     */
    private int oldCount;

    OnNineGridItemListener onNineGridItemListener ;

    public NineGridlayoutDemo(Context context) {
        this(context, null);
    }

    public NineGridlayoutDemo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridlayoutDemo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the pixel gap and default sizes (inflated grids come here too). totalWidth is
        // replaced in onMeasure.
        ScreenTools instance = ScreenTools.instance(getContext());
        totalWidth =  instance.getScreenWidth()- instance.dip2px(80);
        gap = DimenUtil.dpToPx(context, 10.0F);
        defaultWidth = defaultHeight = DimenUtil.dpToPx(context, 140.0F);
    }

    /**
     * 根据标识符查找相应ImageView所在位置. 这里假设为顺序规则排列. 如果更复杂的规则排列, 需要更加复杂的算法.
     */
    private int[] findPosition(int index) {
        // Row-major search: with 3 columns, index 5 gives row 1, column 2. An index beyond
        // rows*columns leaves {0,0}.
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == index) { // 确定每一个图片的位置
                    position[0] = i;
                    position[1] = j;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 根据ImageView数量确定行列数, 这里我们确定columns * rows 的数量不超过9
     */
    private void generateChildrenLayout(int length) {
        // Examples: 2 items give 1x2, 4 give 2x2, 5 give 2x3, and 7 or more give 3x3; 0 items give
        // 1 row and 0 columns.
        if (length <= 3) {
            rows = 1;
            columns = length;
        } else if (length <= 6) {
            rows = 2;
            columns = 3;

            if (length == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }

    /**
     * 安置图片, 这里主要是确定图片的位置.
     */
    private void layoutChildrenView() {
        if (adapter == null || adapter.getCount() == 0)
            return;
        int count = adapter.getCount();

        for (int itemPosition2 = 0; itemPosition2 < count; itemPosition2++) {
            // Copied to a final local so that each click listener captures its own cell's index.
            final int itemPosition = itemPosition2;
            int[] position = findPosition(itemPosition);
            // With 300px cells and a 30px gap, column 2 starts 660px after the left padding, and
            // row 1 starts 330px below the top padding.
            int left = getPaddingLeft() + (position[1] * (singleWidth + gap));
            int top = getPaddingTop() + position[0] * (singleHeight + gap);
            int right = left + singleWidth;
            int bottom = top + singleHeight;
            View childView = getChildAt(itemPosition);
            // With fewer children than items, the whole pass stops here rather than skipping this
            // cell.
            if (childView == null)
                return;
            // Plain cells get center crop and the total count, so a lone picture can be sized by
            // its ratio; the ninth FrameLayout cell gets its image and badge from the adapter
            // instead.
            if (childView instanceof CustomImageView) {
                ((CustomImageView) childView).getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                (((CustomImageView) childView)).setCustomImageUrl(adapter.getUrl(itemPosition),count);

            } else if (childView instanceof FrameLayout) {
                adapter.setNiewViewData(childView, adapter.getUrl(itemPosition));
            }

            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNineGridItemListener != null) {
                        onNineGridItemListener.onItemClick(v, itemPosition);
                    }

                }
            });
            // The listener and the image load are redone on every layout pass.
            childView.layout(left, top, right, bottom);
        }
    }

    public int getGap() {
        return gap;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildrenView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measurement runs first and stands as the size when there are no items.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        totalWidth = widthSize - getPaddingLeft() - getPaddingRight();
        if (adapter != null && adapter.getCount() > 0) {
            if (adapter.getCount() == 1) {
                singleWidth = defaultWidth;
                singleHeight = defaultHeight;
            } else {
                // Three columns are assumed even for 2 or 4 items: an inner width of 960 with a
                // 30px gap gives (960-60)/3 = 300 per cell.
                singleWidth = (totalWidth - gap * 2) / 3;
                singleHeight = singleWidth;
            }
            // Each child is measured at exactly the cell size.
            measureChildren(MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY));

            // Uses rows and columns from setAdapter, so setAdapter must come before measuring.
            // Example: 4 pictures at 300 with gap 30 give 630x630. Padding is added. With no
            // items, the superclass measurement stands.
            setMeasuredDimension(getPaddingLeft() + getPaddingRight() + singleWidth * columns + gap * (columns - 1),
                getPaddingTop() + getPaddingBottom() + singleHeight * rows + gap * (rows - 1));
        }

    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            generateChildrenLayout(adapter.getCount());
            // The first adapter, or one after an empty adapter, rebuilds every child.
            if (oldCount == 0) {
                removeAllViews();
                for (int i = 0; i < adapter.getCount(); i++) {
                    View newchild;
                    // Position 8 becomes the inflated ninth cell that carries the count badge.
                    if (i == 8) {
                        newchild = adapter.getNineView();
                    }else {
                        newchild = adapter.getView(null);
                    }
                    // A null view ends the method here, so oldCount is not updated.
                    if (newchild == null)
                        return;
                    addView(newchild, generateDefaultLayoutParams());
                }
            }else {
                    int newCount = adapter.getCount();
                // When shrinking, trailing children are removed and the rest go through the reuse
                // check; for example, going from 6 to 4 removes children 4 and 5.
                if (oldCount >= newCount) {
                    removeViews(newCount,oldCount-newCount);
                    for (int i = 0; i < newCount; i++) {
                        View childview = getChildAt(i);
                        adapter.getView(childview);
                    }
                }else if(oldCount < newCount){
                    for (int i = 0; i < oldCount; i++) {
                        View childview = getChildAt(i);
                        adapter.getView(childview);
                    }
                    // When growing, new cells are appended from oldCount up, and position 8 again
                    // comes from getNineView.
                    for (int i = oldCount; i < newCount; i++) {
                        View newchild;
                        if (i == 8) {
                            newchild = adapter.getNineView();
                        }else {
                            newchild = adapter.getView(null);
                        }
                        if (newchild == null)
                            return;
                        addView(newchild, generateDefaultLayoutParams());
                    }
                }
            }

            // Recorded so that the next setAdapter can reuse children instead of rebuilding them.
            oldCount = adapter.getCount();
        }
    }


    /**
     * Used only when there is exactly one picture; it takes effect on the next measure.
     */
    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    /**
     * The gap in pixels, read by both measure and layout.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setOnNineGridItemListener(OnNineGridItemListener onNineGridItemListener) {
        this.onNineGridItemListener = onNineGridItemListener;
    }
}
