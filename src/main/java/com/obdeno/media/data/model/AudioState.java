package com.obdeno.media.data.model;

/**
 * Where the player is with an AudioItem; AudioService sets it and broadcasts the item.
 */
public enum AudioState {
	PREPARING,
	PLAYING,
	PAUSED,
	COMPLETED,
	STOPPED,
	ERROR
}
