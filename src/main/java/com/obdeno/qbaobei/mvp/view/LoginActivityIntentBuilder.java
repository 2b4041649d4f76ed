/*
 * Builds the intent for LoginActivity_ and starts it for a result from a context.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LoginActivityIntentBuilder
    extends ActivityIntentBuilder<LoginActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public LoginActivityIntentBuilder(Context context) {
    super(context, LoginActivity_.class);
  }


  /**
   * Tries the support fragment, then the platform fragment (with lastOptions only on Jelly Bean or
   * newer), then an Activity through ActivityCompat. A plain context cannot return a result, so it
   * uses startActivity and requestCode is ignored. Only the context constructor exists, so the
   * context branches are the reachable ones.
   */
  @Override
  public void startForResult(int requestCode) {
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
