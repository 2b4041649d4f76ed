package com.obdeno.media.data.model;

import java.io.Serializable;

/**
 * One story's audio as AudioService plays it. It travels in Intent extras ("audio") and is saved
 * as Gson JSON, so it is Serializable. While it plays, the service keeps its state, position and
 * duration (ms) and buffered percent up to date and broadcasts it. Two items are equal when they
 * are the same story.
 */
public class AudioItem implements Serializable {
	private int storyId;
	private String title;
	private String path;
	private AudioState state;
	private int position;
	private int duration;
	private int bufferPercent;

	public int getStoryId() {
		return storyId;
	}

	public void setStoryId(int storyId) {
		this.storyId = storyId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public AudioState getState() {
		return state;
	}

	public void setState(AudioState state) {
		this.state = state;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getBufferPercent() {
		return bufferPercent;
	}

	public void setBufferPercent(int bufferPercent) {
		this.bufferPercent = bufferPercent;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AudioItem && ((AudioItem) o).storyId == storyId;
	}

	@Override
	public int hashCode() {
		return storyId;
	}
}
