/*
 * Lets a component be shown or hidden, optionally animated, and reset.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

public interface VisibilityCallback {
    void updateVisibility(boolean visible, boolean anim);

    void reset();
}
