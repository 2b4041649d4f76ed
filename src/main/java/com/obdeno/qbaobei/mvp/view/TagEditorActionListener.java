/*
 * Turns the keyboard's Done action in the tag input into an add: it hides the soft keyboard, trims
 * the typed text and passes it to the activity's addTag.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class TagEditorActionListener implements TextView.OnEditorActionListener {
    final AddTagActivity activity;

    TagEditorActionListener(AddTagActivity addTagActivity) {
        this.activity = addTagActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is consumed; returning false for any other action leaves it to the
        // default editor handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String tv = activity.tagInput.getText().toString().trim();
            activity.addTag(tv);
            handled = true;
        }
        return handled;
    }
}
