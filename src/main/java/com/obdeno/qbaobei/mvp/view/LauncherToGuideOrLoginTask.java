/*
 * Timer task run when the launcher's delay ends. Unless back was pressed, it opens the guide or
 * the login screen, then finishes the launcher.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.common.util.StringUtils;

import java.util.TimerTask;

class LauncherToGuideOrLoginTask extends TimerTask {
    final LancherActivity activity;

    LauncherToGuideOrLoginTask(LancherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.backPressed) {

            //未保存显示标志时跳转到引导页面
            if (StringUtils.nullToEmpty(FileCacheStore.get(this.activity)
                    .getAsString("KEY_DISPLAY")).length() == 0) {
                // A missing or empty KEY_DISPLAY entry in the file cache (null is turned into
                // empty) means the display flag was never saved, so the guide opens.
                activity.startActivity(new Intent(activity, GuideActivity.class));
            } else {
                //否则跳转到登录页面
                LoginActivity_.intentBuilder(activity).start();
            }
            // The launcher is finished on both paths, so it does not stay on the back stack.
            activity.finish();
        }
    }
}
