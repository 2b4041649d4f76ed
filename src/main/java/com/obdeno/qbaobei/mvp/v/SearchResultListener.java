package com.obdeno.qbaobei.mvp.v;

/**
 * Marks the screen that shows the story search results.
 */
public interface SearchResultListener {
}
