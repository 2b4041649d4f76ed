package com.obdeno.media;

import android.media.MediaPlayer;

/**
 * Resets the player to its idle state, for example after an error; the next play loads its item
 * again.
 */
class ResetThread extends Thread {
	private final AudioService service;

	ResetThread(AudioService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MediaPlayer player = service.player;
		service.ready = false;
		try {
			if (player != null) {
				player.reset();
			}
		} catch (IllegalStateException e) {
			// the player was released meanwhile
			e.printStackTrace();
		}
	}
}
