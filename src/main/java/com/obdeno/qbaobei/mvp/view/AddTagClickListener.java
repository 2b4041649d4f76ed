/*
 * Handles the confirm click on the tag-adding screen. It looks at how many tags are selected and
 * whether the input box holds text, then either returns the selected tags as the activity result
 * or asks the activity to add the typed tag.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdeno.common.util.ValidationUtils;

class AddTagClickListener implements View.OnClickListener {
    final AddTagActivity activity;

    AddTagClickListener(AddTagActivity addTagActivity) {
        this.activity = addTagActivity;
    }

    @Override
    public void onClick(View v) {
        String tv = activity.tagInput.getText().toString().trim();
        // With an empty input and the selection within the layout's maximum, the selected list
        // goes back under EXTRA_TAGS with RESULT_OK and the screen closes.
        if (activity.selectedTags.size() <= activity.tagLayout.getMax() && !ValidationUtils.isNotBlank(tv)) {
            Intent intent = new Intent();
            intent.putExtra(AddTagActivity.EXTRA_TAGS, activity.selectedTags);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (activity.selectedTags.size() < activity.tagLayout.getMax() && ValidationUtils.isNotBlank(tv)) {
            // The flag is set before addTag is called: true when the selection is below the
            // maximum, false when it is at or above it.
            activity.returnOnAdd = true;
            activity.addTag(tv);
        } else if (activity.selectedTags.size() >= activity.tagLayout.getMax() && ValidationUtils.isNotBlank(tv)) {
            activity.returnOnAdd = false;
            activity.addTag(tv);
        }
    }
}
