package com.obdeno.qbaobei.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the save view beside the tag input only while the input holds text.
 */
class TagTextWatcher implements TextWatcher {
    final AddTagActivity activity;

    TagTextWatcher(AddTagActivity addTagActivity) {
        this.activity = addTagActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank input, spaces only included, hides it again.
        if (s.toString().trim().length() > 0) {
            activity.saveView.setVisibility(View.VISIBLE);
        } else {
            activity.saveView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
