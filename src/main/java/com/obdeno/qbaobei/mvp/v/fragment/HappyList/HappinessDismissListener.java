/*
 * Sets the dropdown arrow back to its down icon when the options popup closes, whether after a
 * choice, a mask tap or an outside touch.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.widget.PopupWindow;

import com.obdeno.qbaobei.R;

class HappinessDismissListener implements PopupWindow.OnDismissListener {

    final HappinessFragment fragment;

    HappinessDismissListener(HappinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.arrowIcon.setImageResource(R.mipmap.icon_down);
    }
}
