/*
 * Callbacks that GalleryToolbar fires for its navigation icon and its three menu actions.
 */
package com.jf.gallery.view;

/**
 * ToolBar的事件监听接口
 */
public interface ToolbarListener {

    public void onNavigationClick();

    public void onSecondAction();

    public void onFirstAction();

    public void onThirdAction();
}
