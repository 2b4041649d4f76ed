package com.obdeno.media;

import android.media.MediaPlayer;

/**
 * Broadcasts the current item with its new position once a seek is done.
 */
class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	private final AudioService service;

	SeekCompleteListener(AudioService service) {
		this.service = service;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		if (service.current != null) {
			service.current.setPosition(mp.getCurrentPosition());
			service.broadcastAudio(service.current);
		}
	}
}
