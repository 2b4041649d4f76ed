/*
 * Text field that reports back-key presses to a registered Callback before the input method sees
 * them, then lets normal key handling continue.
 */
package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 监听软件盘按键的editText, 自定义继承 EditText类
 */
public class EditTextPreIme extends EditText {

    private Callback mCallback;

    public EditTextPreIme(Context context) {
        super(context);
    }

    public EditTextPreIme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextPreIme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Runs for every back-key event, down and up alike, and only once a callback is set; the
        // value passed is always null.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mCallback != null) {
            mCallback.callback(null);
        }

        return super.dispatchKeyEventPreIme(event);

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

}
