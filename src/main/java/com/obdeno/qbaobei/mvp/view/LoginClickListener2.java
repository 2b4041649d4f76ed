/*
 * Forwards every click and its view to the login activity's initOnClick for dispatch.
 */
package com.obdeno.qbaobei.mvp.view;

class LoginClickListener2 implements android.view.View.OnClickListener {
  final LoginActivity_ activity;

  LoginClickListener2(LoginActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.initOnClick(view);
  }
}
