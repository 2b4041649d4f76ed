package com.obdeno.media;

import android.media.MediaPlayer;

import com.obdeno.media.data.model.AudioItem;
import com.obdeno.media.data.model.AudioState;

/**
 * Plays an item. The story that is already loaded goes on from where it was paused, unless restart
 * is set; any other item is loaded from its path, and PreparedListener starts it once the player
 * is prepared.
 */
class PlayThread extends Thread {
	private final AudioService service;
	private final boolean restart;
	private final AudioItem item;

	PlayThread(AudioService service, boolean restart, AudioItem item) {
		this.service = service;
		this.restart = restart;
		this.item = item;
	}

	@Override
	public void run() {
		MediaPlayer player = service.player;
		if (player == null) {
			return;
		}
		try {
			if (!restart && service.ready && item.equals(service.current)) {
				player.start();
				service.current.setState(AudioState.PLAYING);
				service.startProgressTimer();
				service.saveState();
				return;
			}
			service.ready = false;
			service.current = item;
			item.setState(AudioState.PREPARING);
			service.broadcastAudio(item);
			player.reset();
			player.setDataSource(item.getPath());
			player.prepareAsync();
		} catch (Exception e) {
			// a path that cannot be opened, or a player released meanwhile
			e.printStackTrace();
			item.setState(AudioState.ERROR);
			service.broadcastAudio(item);
		}
	}
}
