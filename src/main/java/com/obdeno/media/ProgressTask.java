package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioItem;

import java.util.TimerTask;

/**
 * Runs every second while a story plays: puts the player's position and duration on the current
 * item, broadcasts it for the story screens and lets updateReport refresh the notification.
 */
class ProgressTask extends TimerTask {
	private final AudioService service;

	ProgressTask(AudioService service) {
		this.service = service;
	}

	@Override
	public void run() {
		MediaPlayer player = service.player;
		AudioItem item = service.current;
		if (player != null && item != null && service.ready) {
			try {
				item.setPosition(player.getCurrentPosition());
				item.setDuration(player.getDuration());
			} catch (IllegalStateException e) {
				// the player was released meanwhile
				return;
			}
			service.broadcastAudio(item);
			service.updateReport();
		}
	}
}
