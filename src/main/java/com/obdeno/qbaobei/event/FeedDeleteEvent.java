package com.obdeno.qbaobei.event;

/**
 * The feed item that was selected has been deleted; IndexFragment removes it from its list.
 */
public class FeedDeleteEvent {
}
