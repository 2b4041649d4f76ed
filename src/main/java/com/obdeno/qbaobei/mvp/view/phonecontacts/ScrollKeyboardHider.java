/*
 * Hides the soft keyboard as soon as the user starts dragging the list, so the search field's
 * keyboard gets out of the way of scrolling.
 */
package com.obdeno.qbaobei.mvp.view.phonecontacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 滚动隐藏键盘
 */
class ScrollKeyboardHider extends RecyclerView.OnScrollListener {

    final PhoneContactsActivity activity;

    ScrollKeyboardHider(PhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        // Only the start of a drag triggers this; the settling and idle states pass through.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The comparison is exact, so a soft input mode that combines the hidden state with
            // adjust flags does not count as hidden here.
            if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                // Hiding needs a window token, taken from the focused view, so nothing happens
                // while no view has focus; HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
                if (activity.getCurrentFocus() != null)
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
