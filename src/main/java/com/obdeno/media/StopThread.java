package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioState;

/**
 * Stops playback. The player has to be prepared again before the item can play, so ready is
 * cleared.
 */
class StopThread extends Thread {
	private final AudioService service;

	StopThread(AudioService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MediaPlayer player = service.player;
		try {
			// stop() is only allowed once the player has been prepared
			if (player != null && service.ready) {
				player.stop();
			}
		} catch (IllegalStateException e) {
			// the player was released meanwhile
			e.printStackTrace();
		}
		service.ready = false;
		if (service.current != null) {
			service.current.setState(AudioState.STOPPED);
		}
		service.stopTimers();
	}
}
