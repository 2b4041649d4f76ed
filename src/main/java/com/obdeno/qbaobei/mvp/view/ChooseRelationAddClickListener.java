/*
 * Opens the name-change screen with a change_type extra of 4 and waits for its result under
 * request code 122; the text watcher there limits input to 6 characters.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

class ChooseRelationAddClickListener implements View.OnClickListener {
    final ChooseRelationshipActivity activity;

    ChooseRelationAddClickListener(ChooseRelationshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeNameActivity_.class);
        intent.putExtra("change_type", 4);
        activity.startActivityForResult(intent, 122);
    }
}
