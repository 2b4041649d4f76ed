/*
 * Closes the soft keyboard on any scroll of the share detail page while isOpenMax is set. The
 * layout listener sets that flag once the keyboard height passes 400.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v4.widget.NestedScrollView;

class FamilyShareDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final FamilyShareDetailActivity activity;

    FamilyShareDetailScrollListener(FamilyShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int i2, int i3) {
        if (activity.commentInput.isOpenMax) {
            activity.commentInput.closeKebord();
        }
    }
}
