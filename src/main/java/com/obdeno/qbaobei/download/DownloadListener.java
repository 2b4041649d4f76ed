package com.obdeno.qbaobei.download;

/**
 * Every callback is empty, so subclasses override only what they need; DownloadTask calls them
 * from AsyncTask main-thread callbacks.
 */
public class DownloadListener {

	public void onStart() {

	}

	/**
	 * The values passed here are worked out in DownloadTask.updateProgress.
	 */
	public void onProgress(int count, long time) {
		// count: percent 0-100; time: bytes per second
	}

	public void onFailure() {
	}

	public void onSuccess() {
	}
}
