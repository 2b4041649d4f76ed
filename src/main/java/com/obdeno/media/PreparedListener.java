package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioState;

/**
 * Starts the item PlayThread loaded as soon as the player is prepared.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
	private final AudioService service;

	PreparedListener(AudioService service) {
		this.service = service;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		service.ready = true;
		mp.start();
		if (service.current != null) {
			service.current.setState(AudioState.PLAYING);
		}
		service.startProgressTimer();
		service.saveState();
	}
}
