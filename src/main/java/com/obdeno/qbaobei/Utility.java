package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and touch helpers for input panels.
 */
public class Utility {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for the event that starts a touch.
     */
    public static boolean isTouchDown(Activity activity, MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_DOWN;
    }

    /**
     * True when the touch lies within the view's area on the screen.
     */
    public static boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    public static void setViewTag(View view, int key, Object tag) {
        view.setTag(key, tag);
    }

    /**
     * The tag stored under key on the view or on the nearest of its parents that has one; null when
     * none has.
     */
    public static Object findParentByTag(View view, int key) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(key);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
