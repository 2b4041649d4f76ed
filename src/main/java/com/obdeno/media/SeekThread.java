package com.obdeno.media;

import android.media.MediaPlayer;

/**
 * Moves playback to position (ms). Ignored until the player is prepared; SeekCompleteListener
 * reports the new position.
 */
class SeekThread extends Thread {
	private final AudioService service;
	private final int position;

	SeekThread(AudioService service, int position) {
		this.service = service;
		this.position = position;
	}

	@Override
	public void run() {
		MediaPlayer player = service.player;
		try {
			if (player != null && service.ready) {
				player.seekTo(position);
			}
		} catch (IllegalStateException e) {
			// the player was released meanwhile
			e.printStackTrace();
		}
	}
}
