package com.obdeno.qbaobei.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of the text marks the record as changed, so leaving asks first and an edited share is
 * sent again.
 */
class RecordTextWatcher implements TextWatcher {

	final RecordActivity activity;

	RecordTextWatcher(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.hasChanges = true;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
