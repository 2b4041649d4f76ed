package com.obdeno.media;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obdeno.media.data.model.AudioItem;
import com.obdeno.media.data.model.AudioState;

/**
 * Runs the commands that onStartCommand queues, one at a time on the thread that made the service.
 * message.what is the command; the data holds the intent's extras: "audio" and "loop" for
 * PLAY_AUDIO, "position" (ms) for SEEK_AUDIO.
 */
class MessageHandler extends Handler {
	private final AudioService service;

	MessageHandler(AudioService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		switch (msg.what) {
		case AudioService.PLAY_AUDIO:
			service.play((AudioItem) data.getSerializable("audio"), data.getBoolean("loop"));
			break;
		case AudioService.PAUSE_AUDIO:
			// only a playing story can be paused; it keeps its place for the next play
			if (service.player != null && service.player.isPlaying()) {
				service.player.pause();
				service.current.setState(AudioState.PAUSED);
				service.stopTimers();
				service.broadcastAudio(service.current);
				service.saveState();
			}
			break;
		case AudioService.PLAYNEXT_AUDIO:
			service.playNext();
			break;
		case AudioService.SEEK_AUDIO:
			service.seekTo(data.getInt("position"));
			break;
		}
	}
}
