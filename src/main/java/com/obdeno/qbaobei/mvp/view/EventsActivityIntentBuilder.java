/*
 * Creates an intent for EventsActivity_ and launches it for a result. The launcher is picked in
 * order: support fragment, then framework fragment, then the context. The options bundle
 * lastOptions is passed only where the call accepts one, which needs API 16 for the fragment and
 * plain-context calls.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

public class EventsActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EventsActivityIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public EventsActivityIntentBuilder(Context context) {
        super(context, EventsActivity_.class);
    }


    /**
     * Starts the activity, for a result where the support fragment, the fragment or an activity context allows it.
     */
    @Override
    public void startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            // A context that is not an Activity cannot receive results, so it just starts the
            // activity and requestCode is dropped.
            if (context instanceof Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
        }
    }
}
