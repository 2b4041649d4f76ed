package com.obdeno.qbaobei.event;

/**
 * The feed has changed; IndexFragment reloads its list and scrolls to the top.
 */
public class FeedRefreshEvent {
}
