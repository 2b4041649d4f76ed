/*
 * ViewPager page transformer that enlarges the page nearest the centre and shrinks pages as they
 * move toward either side. transformPage clamps the position to [-1, 1], turns its distance from
 * zero into a factor between 0 and 1, and maps that factor linearly onto MIN_SCALE..MAX_SCALE.
 */
package com.obdeno.qbaobei.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;

/**
 * ViewPager 页面缩放效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 1.4f;

    public void changeViewAlpha(View page, float alpha) {
        Log.d("alpha", "view = " + page.toString() + "--alpha = " + alpha);
        // Positions at or beyond ±1 hide the page; inside that range alpha becomes |1 - alpha|,
        // e.g. 0.25 gives 0.75.
        if (alpha >= 1) {
            page.setVisibility(View.INVISIBLE);
            Log.d("alpha", "view INVISIBLE");
        } else if (alpha <= (-1)) {
            page.setVisibility(View.INVISIBLE);
            Log.d("alpha", "view INVISIBLE");
        } else {
            Log.d("alpha", "view setVisible");
            page.setVisibility(View.VISIBLE);
        }

        ViewCompat.setAlpha(page, Math.abs(1 - alpha));
    }

    public void transformPageTo(View page, float alpha) {
        page.setTranslationX(alpha);
    }

    @Override
    public void transformPage(View page, float position) {
        Log.d("viewpager", "--transformPage = " + position);
        // Clamping keeps pages further away at the same scale as an edge page, which is MIN_SCALE.
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1f;
        } else if (position > 1f) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1f;
        }

        float scale = 1f;

        if (position < 0) {
            scale += position;// 在0和-1之间时，scale范围（0-1）
        } else {
            scale = scale - position;// 在1和0之间时，scale范围（0-1）
        }
        // Example: position -0.5 gives a factor of 0.5, so scale = 1.0 + 0.4 * 0.5 = 1.2; position
        // 0 gives 1.4 and ±1 gives 1.0.
        scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * scale; //这就是放大倍数

        page.setScaleX(scale);
        page.setScaleY(scale);
        if (Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }
    }

}
