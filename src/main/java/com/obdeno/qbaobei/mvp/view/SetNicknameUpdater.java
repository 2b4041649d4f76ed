/*
 * Runnable that, when run, sets the activity's cacheSizeText to the text captured at construction.
 */
package com.obdeno.qbaobei.mvp.view;

class SetNicknameUpdater implements Runnable {

	final SetActivity activity;
	final String text;

	SetNicknameUpdater(SetActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		activity.cacheSizeText.setText(text);
	}
}
