package com.obdeno.media;

import android.media.MediaPlayer;

/**
 * Keeps how much of the current stream is buffered (percent) on the current item; it goes out
 * with the next progress broadcast.
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	private final AudioService service;

	BufferingListener(AudioService service) {
		this.service = service;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (service.current != null) {
			service.current.setBufferPercent(percent);
		}
	}
}
