/*
 * Builds the intent that opens InviteMemberActivity_ and starts it for a result from whichever
 * caller created the builder.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class InviteMemberIntentBuilder
    extends ActivityIntentBuilder<InviteMemberIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public InviteMemberIntentBuilder(Context context) {
    super(context, InviteMemberActivity_.class);
  }

  /**
   * The host activity is read from the fragment, so the fragment must already be attached. Keeping
   * the fragment sends the result back to it rather than to the activity.
   */
  public InviteMemberIntentBuilder(android.support.v4.app.Fragment fragment) {
    super(fragment.getActivity(), InviteMemberActivity_.class);
    supportFragment = fragment;
  }


  @Override
  public void startForResult(int requestCode) {
    // Picks a launcher in this order: support fragment, then platform fragment, then an Activity
    // context through ActivityCompat. lastOptions is passed to the platform fragment only on Jelly
    // Bean or newer. A non-Activity context cannot receive a result, so it falls back to
    // startActivity and requestCode is dropped.
    if (supportFragment != null) {
      supportFragment.startActivityForResult(intent, requestCode);
    } else {
      if (fragment != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          fragment.startActivityForResult(intent, requestCode);
        }
      } else {
        if (context instanceof Activity) {
          android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, lastOptions);
          } else {
            context.startActivity(intent);
          }
        }

      }
    }
  }
}
