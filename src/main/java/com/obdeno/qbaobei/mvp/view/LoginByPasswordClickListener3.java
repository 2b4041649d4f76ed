/*
 * Click listener that hands each click and its view to LoginByPasswordActivity_.initOnClick for
 * dispatch.
 */
package com.obdeno.qbaobei.mvp.view;

class LoginByPasswordClickListener3 implements android.view.View.OnClickListener {
  final LoginByPasswordActivity_ activity;

  LoginByPasswordClickListener3(LoginByPasswordActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.initOnClick(view);
  }
}
