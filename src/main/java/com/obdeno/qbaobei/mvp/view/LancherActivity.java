/*
 * Splash entry screen. It records the screen size and then chooses a route. For the custom link
 * scheme, users without a stored auth token go to login, and two specific links open the main
 * screen at the family-circle or baby-home target. Any other launch starts an AppInitPresenter.
 * The PhoneLoginView callbacks showCodeSent and showCodeError route to the main screen, or to
 * guide or login, but only after splashDelay has passed since startTime. If the splash has not yet
 * lasted that long, they schedule a Timer task for the remainder, so initTitleBar must set
 * startTime before either callback runs.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppUpdater;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.chat.GotoTarget;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.AppInitPresenter;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Timer;

public class LancherActivity extends BaseActivity implements PhoneLoginView {
    /**
     * Minimum time the splash stays up, in milliseconds (2000). Both routing callbacks compare the
     * elapsed time against it.
     */
    private long splashDelay = 2*1000;

    /**
     * Set in initTitleBar. Until then it is 0, so a callback arriving earlier sees a very large
     * elapsed time and routes at once.
     */
    private long startTime;
    private AppInitPresenter presenter;
    @Override
    public void showLoginInfo(String phone, String pwd, String userName) {
        // The login details are only passed on to AppUpdater's update dialog. This activity keeps
        // none of them.
        new AppUpdater(LancherActivity.this).showUpdateDialog(phone, pwd, userName);
    }

    public void initTitleBar() {
        QbSdk.preInit(getApplicationContext());

        // Start of the splash interval that showCodeSent and showCodeError measure from.
        startTime = System.currentTimeMillis();

        hideTitleBar();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels is stored in Counters.screenWidth and height in Counters.screenHeight.
        Counters.screenWidth=dm.widthPixels;
        Counters.screenHeight=dm.heightPixels;
        // nullToEmpty lets the comparison run when the intent has no scheme, as in a plain
        // launcher start, which then takes the else branch.
        String schemes=StringUtils.nullToEmpty(getIntent().getScheme());
        if("demoapp".equals(schemes)){
            Logger.logError("demoapp");
            Uri uri=getIntent().getData();
            // An intent with this scheme but no data runs none of the branches below, so no
            // presenter is created.
            if(uri!=null){
                String href=getIntent().getDataString();
                // A missing or empty auth token skips every link target and opens login instead.
                if(StringUtils.nullToEmpty(UserPrefs.getAuth()).length()==0){
                    Logger.logError("未登录需跳转到登录界面");
                    LoginActivity_.intentBuilder(LancherActivity.this).start();
                    finish();
                }else{
                    // The main link gets the same presenter start-up as a plain launch, but
                    // notifications are not cleared.
                    if(StringUtils.nullToEmpty(href).equals("demoapp://app.example/main")){
                        Logger.logError("demoapp://app.example/main");
                        presenter = new AppInitPresenter(this);
                        presenter.initStart();
                    }else if(StringUtils.nullToEmpty(href).equals("demoapp://app.example/feed")){
                        // The feed link opens MainActivity_ with type set to the family-circle
                        // target and finishes without waiting for the splash delay.
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", GotoTarget.GOTO_FAMILY_CIRCLE.value);
                        Intent intent1 = new Intent();
                        intent1.setClass(LancherActivity.this,MainActivity_.class);
                        intent1.putExtras(bundle2);
                        startActivity(intent1);
                        finish();
                    }
                    else if (StringUtils.nullToEmpty(href).startsWith("demoapp://app.example/baby?")){
                        String parent_id = uri.getQueryParameter("id");
                        Bundle bundle_id = new Bundle();
                        bundle_id.putString("DATA", parent_id);
                        bundle_id.putInt("type", GotoTarget.GOTO_BABYHOME.value);
                        Intent intent_id = new Intent();
                        intent_id.setClass(LancherActivity.this,MainActivity_.class);
                        intent_id.putExtras(bundle_id);
                        startActivity(intent_id);
                        finish();
                    } else {
                        // Any other link of this scheme falls back to normal start-up.
                        presenter = new AppInitPresenter(this);
                        presenter.initStart();
                    }
                }

            }

        }else{
            presenter = new AppInitPresenter(this);
            presenter.initStart();
            // Only the plain launch path clears all posted notifications.
            cancelNotifications();
        }
    }

    @Override
    public void showCodeSent() {
        long now = System.currentTimeMillis();
        // waitUntil holds the time elapsed since startTime. For example, a call 500 ms in
        // schedules the task for the remaining 1500 ms, while a call at 2000 ms or later navigates
        // immediately.
        long waitUntil = now - startTime;
        if (waitUntil < splashDelay) {
            // A new Timer is created per call, and the task is given this activity.
            new Timer().schedule(new LauncherToMainTask(this), splashDelay - waitUntil);
        } else {
            MainActivity_.intentBuilder(LancherActivity.this).start();
            finish();
        }
    }

    @Override
    public void showCodeError() {
        long now = System.currentTimeMillis();
        // Same timing rule as showCodeSent, with a different destination.
        long waitUntil = now - startTime;
        if (waitUntil < splashDelay) {
            new Timer().schedule(new LauncherToGuideOrLoginTask(this), splashDelay - waitUntil);
        } else {
            // An empty KEY_DISPLAY cache entry sends the user to GuideActivity. Any stored value
            // sends them to login.
            String isNewVersion =  StringUtils.nullToEmpty(FileCacheStore.get(this).getAsString("KEY_DISPLAY"));
            if(isNewVersion.length()==0){
                startActivity(new Intent(this,GuideActivity.class));

            }else{
                LoginActivity_.intentBuilder(LancherActivity.this).start();

            }
            finish();
        }
    }

    @Override
    public void showRegisterSuccess() {
        // Closes the splash without starting another screen.
        finish();
    }

    /**
     * 清除所有通知
     */
    private void cancelNotifications() {
        NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    /**
     * Set on every back press. volatile makes the latest write visible to reads from other
     * threads.
     */
    volatile boolean backPressed = false;
    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }
}
