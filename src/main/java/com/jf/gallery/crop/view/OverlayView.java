/*
 * Dims the whole view except the crop frame, or the oval inside it, then draws optional grid lines
 * across the frame and an optional outline around it. The frame arrives through setCropRect from
 * within the package. Each setter stores its value and calls invalidate, so the next onDraw uses
 * it. Until a non-empty frame is set, onDraw draws no overlay.
 */
package com.jf.gallery.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 裁剪框遮罩：裁剪框外绘制半透明遮罩，框内可绘制网格，框可绘制边线
 * <p/>
 * The frame itself comes from GestureCropImageView through setCropRect. With the oval dimmed
 * layer the clear area is the oval inside the frame.
 */
public class OverlayView extends View {

    /**
     * Holds a copy of the frame's coordinates, so later changes to the caller's RectF do not move
     * it.
     */
    private final RectF cropRect = new RectF();
    /**
     * Reused on every draw and reset first, so shapes from an earlier frame do not build up.
     */
    private final Path dimmedPath = new Path();
    private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean ovalDimmedLayer = false;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    /**
     * Only count minus one lines are drawn, so a count of 1 or less draws no row lines.
     */
    private int cropGridRowCount = 2;
    private int cropGridColumnCount = 2;

    public OverlayView(Context context) {
        super(context);
        // Default dim colour until setDimmedColor replaces it.
        dimmedPaint.setColor(Color.parseColor("#8c000000"));
        // STROKE makes drawRect outline the frame instead of filling it.
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.WHITE);
    }

    void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public void setDimmedColor(int color) {
        dimmedPaint.setColor(color);
        invalidate();
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    /**
     * The frame is split into this many rows, so 2 draws one line across the middle.
     */
    public void setCropGridRowCount(int count) {
        this.cropGridRowCount = count;
        invalidate();
    }

    public void setCropGridColumnCount(int count) {
        this.cropGridColumnCount = count;
        invalidate();
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A frame with zero width or height means none has been placed yet, so nothing is dimmed
        // or outlined.
        if (cropRect.isEmpty()) {
            return;
        }
        // Even-odd filling leaves the frame (or its oval) clear and dims the rest of the view.
        dimmedPath.reset();
        // Under even-odd, a point inside both the view rectangle and the frame shape is covered
        // twice and stays unpainted, which leaves the frame area clear.
        dimmedPath.setFillType(Path.FillType.EVEN_ODD);
        dimmedPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (ovalDimmedLayer) {
            dimmedPath.addOval(cropRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropRect, Path.Direction.CW);
        }
        canvas.drawPath(dimmedPath, dimmedPaint);

        if (showCropGrid) {
            for (int i = 1; i < cropGridRowCount; i++) {
                // The product is a float, so the division keeps fractions; for example, top 100,
                // height 300 and 3 rows give lines at y = 200 and y = 300.
                float y = cropRect.top + cropRect.height() * i / cropGridRowCount;
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
            for (int i = 1; i < cropGridColumnCount; i++) {
                // For example, left 0, width 90 and 3 columns give lines at x = 30 and x = 60.
                float x = cropRect.left + cropRect.width() * i / cropGridColumnCount;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            }
        }

        if (showCropFrame) {
            // The outline is drawn last, so it lies over the grid lines where they meet the frame
            // edges.
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
