/*
 * Base for the chat input bar. Every constructor runs init, which keeps the context cast to
 * Activity and looks up the input method manager for subclasses to use. Because of the cast, the
 * view must be created with an Activity context; any other context throws during construction. The
 * listener stored by setChatPrimaryMenuListener is null until it is set.
 */
package com.obdeno.qbaobei.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public abstract class ChatPrimaryMenu extends RelativeLayout {


    protected Activity activity;
    protected InputMethodManager inputMethodManager;
    protected ChatStateListener listener;

    public ChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatPrimaryMenu(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        activity = (Activity) context;
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatPrimaryMenuListener(ChatStateListener listener) {
        this.listener = listener;
    }


}
