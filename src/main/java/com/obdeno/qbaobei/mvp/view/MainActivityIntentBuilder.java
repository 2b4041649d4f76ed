/*
 * Builds the intent for MainActivity_, with an optional exit extra, and starts it for a result
 * from a context.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MainActivityIntentBuilder
    extends ActivityIntentBuilder<MainActivityIntentBuilder> {

  private Fragment fragment;
  private android.support.v4.app.Fragment supportFragment;

  public MainActivityIntentBuilder(Context context) {
    super(context, MainActivity_.class);
  }


  /**
   * Writes the boolean extra "exit" into the intent and returns this builder, so calls can be
   * chained before start.
   */
  public MainActivityIntentBuilder withExit(boolean exit) {
    return super.extra("exit", exit);
  }

  @Override
  public void startForResult(int requestCode) {
    // Order of launchers: support fragment, platform fragment (lastOptions only on Jelly Bean or
    // newer), then an Activity context through ActivityCompat. A non-Activity context falls back
    // to startActivity, and requestCode is lost.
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
