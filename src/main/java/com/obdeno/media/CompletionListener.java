package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioState;

/**
 * At the end of a story: marks it completed, stops the progress timer, broadcasts it and goes on
 * with the next item of the playlist, if there is one.
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
	private final AudioService service;

	CompletionListener(AudioService service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (service.current != null) {
			service.current.setState(AudioState.COMPLETED);
			service.current.setPosition(service.current.getDuration());
		}
		service.stopTimers();
		if (service.current != null) {
			service.broadcastAudio(service.current);
		}
		service.saveState();
		service.playNext();
	}
}
