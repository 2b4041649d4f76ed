/*
 * Notified with a string id when a photo load starts and ends.
 */
package com.jf.gallery.view;

/**
 * 相片加载监听器
 */
public interface PhotoLoadListener {

    void onLoadStart(String uri);

    void onLoadEnd(String uri);
}
