/*
 * Draws a translucent dark mask around a centered square and outlines the square with a white
 * stroke. The square spans the view width minus a margin on each side and is centered vertically.
 * Its geometry is recomputed on every draw from the current width and height.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 在中间方形区域四周绘制半透明遮罩，并为该区域绘制白色边框
 * <p/>
 * 根据边框宽度的大小（默认为20dp）绘制遮罩
 *
 */
public class BorderView extends View {

    private int borderWidth = 20;
    private int innerWidth;//边框内的宽度
    private int verticalInset;//在纵向（y）方向的缩进值

    private int borderColor = Color.parseColor("#FFFFFF");
    private int strokeWidth = 1;

    private Paint paint;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
        // Both sizes are scaled by display density and truncated by the int cast. At density 3 the
        // 20 dp margin becomes 60 px and the 1 dp stroke becomes 3 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        innerWidth = getWidth() - borderWidth * 2;
        // Example: a 1080 x 1920 view with a 60 px margin gives innerWidth 960 and verticalInset
        // (1920 - 960) / 2 = 480.
        verticalInset = (getHeight() - innerWidth) / 2;
        paint.setColor(Color.parseColor("#aa000000"));
        paint.setStyle(Paint.Style.FILL);
        // The side strips span the full height, so the top and bottom bands only cover the columns
        // between them and no area is painted twice.
        canvas.drawRect(0, 0, borderWidth, getHeight(), paint);
        canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), paint);
        canvas.drawRect(borderWidth, 0, getWidth() - borderWidth, verticalInset, paint);
        canvas.drawRect(borderWidth, getHeight() - verticalInset, getWidth() - borderWidth, getHeight(), paint);

        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(borderWidth, verticalInset, getWidth() - borderWidth, getHeight() - verticalInset, paint);
    }

}
