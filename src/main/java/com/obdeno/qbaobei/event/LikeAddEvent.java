package com.obdeno.qbaobei.event;

/**
 * The current user liked the selected feed item; IndexFragment adds the like to it.
 */
public class LikeAddEvent {
}
