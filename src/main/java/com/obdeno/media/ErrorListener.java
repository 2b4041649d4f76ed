package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioState;

/**
 * A player error marks the current item as failed, stops the progress timer and resets the
 * player. Returning true keeps MediaPlayer from calling the completion listener as well.
 */
class ErrorListener implements MediaPlayer.OnErrorListener {
	private final AudioService service;

	ErrorListener(AudioService service) {
		this.service = service;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		service.ready = false;
		if (service.current != null) {
			service.current.setState(AudioState.ERROR);
			service.broadcastAudio(service.current);
		}
		service.stopTimers();
		service.resetPlayer();
		return true;
	}
}
