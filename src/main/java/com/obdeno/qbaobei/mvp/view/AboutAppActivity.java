/*
 * Opens the in-app web activity on a fixed address as soon as the title bar is set up.
 */
package com.obdeno.qbaobei.mvp.view;

public class AboutAppActivity extends BaseActivity {
    public void initTitleBar() {
        AppWebActivity_.builder(this).url("http://www.baidu.com").start();
    }
}
