package com.obdeno.qbaobei.event;

/**
 * The current user took back the like on the selected feed item; IndexFragment removes it.
 */
public class LikeCancelEvent {
}
