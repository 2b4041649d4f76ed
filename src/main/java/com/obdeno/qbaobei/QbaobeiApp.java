/*
 * Application class that holds the process-wide state. It keeps the singleton reference, lazily
 * created database objects and a stack of live activities, which addActivity and removeActivity
 * keep current. onCreate sets instance and the stack first and then runs AppInitTask.
 * initServerUrl reads the channel and version from the package and then picks the API base URL.
 * gotoMain and restartApp work through the activity stack to return to the main screen or end the
 * process.
 */
package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.jf.gallery.GalleryInitializer;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ScreenUtil;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.db.dao.DaoMaster;
import com.obdeno.qbaobei.db.dao.DaoSession;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumParam;
import com.obdeno.qbaobei.mvp.view.MainActivity_;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import java.io.IOException;
import java.util.Stack;

public class QbaobeiApp extends MultiDexApplication {

    static QbaobeiApp instance;

    public static boolean redirectEnabled = true;

    private static DaoSession daoSession;

    private static DaoMaster daoMaster;

    /**
     * Created on first call and cached, so later calls ignore the context passed in.
     */
    public static DaoMaster getDaoMaster(Context context) {

        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "qbaobei-dbb", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    private static Stack<Activity> activityStack;

    private void setLogEnabled(boolean status) {
        Logger.debugEnabled = status;
        Logger.errorEnabled = status;
        Logger.infoEnabled = status;
        Logger.verboseEnabled = status;
        Logger.warnEnabled = status;
    }

    public static QbaobeiApp getInstance() {
        return instance;
    }

    /**
     * Builds the master first if needed, then keeps one session for all callers.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();

        }
        return daoSession;
    }

    /**
     * 读取渠道信息
     */
    private void readChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A channel that is missing or empty leaves AppConfig.flavor unchanged, as does a
            // package lookup failure.
            String umeng = appInfo.metaData.getString("UMENG_CHANNEL");
            if (StringUtils.nullToEmpty(umeng).length() > 0) {
                AppConfig.flavor = umeng;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * 初始化gallery
     */
    final void initGallery() {
        try {
            GalleryInitializer.initialize(this, Environment.getExternalStorageDirectory().getCanonicalPath()
                    + PathConfig.imageCacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取版本信息
     */
    private void readVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AppConfig.versionName = packageInfo.versionName;
            String[] tmpVersions = packageInfo.versionName.replaceAll("_debug", "").replaceAll("_alpha", "")
                    .split("\\.");
            // With fewer than three parts, such as "1.2", buildVersion keeps its previous value;
            // any exception instead resets both fields.
            if (tmpVersions.length >= 3) {
                AppConfig.buildVersion = tmpVersions[0] + "." + tmpVersions[1] + "." + tmpVersions[2];
            }
        } catch (Exception e) {
            AppConfig.versionName = "";
            AppConfig.buildVersion = "";
        }
    }

    /**
     * 初始化LoadingLayouts
     */
    final void initLoadingLayouts() {
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.lr_base_retry_layout;
        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.lr_base_loading_layout;
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.lr_base_empty_layout;
        LoadingAndRetryManager.BASE_OTHER_LAYOUT_ID = R.layout.lr_base_other_layout;
    }

    /**
     * Finishes every tracked activity, skipping null entries, and then empties the stack.
     */
    private void finishAllActivities() {
        int len = activityStack.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }

    }

    /**
     * 初始化Url
     */
    final void initServerUrl() {
        readChannel(instance);
        readVersion(instance);
        Logger.logError("version = " + AppConfig.versionName);
        // 测试环境、生产环境
        if (!AppEnvironment.isReleaseVersion()) {
            AppConfig.apiBaseUrl = "http://test.api.service.example";
        } else {
            AppConfig.apiBaseUrl = "http://api.service.example";
        }
        // the system property api.base.url, when set, names the server instead
        AppConfig.apiBaseUrl = System.getProperty("api.base.url", AppConfig.apiBaseUrl);
    }

    /**
     * Activities are finished before the process is killed, and any exception along the way is
     * ignored.
     */
    public void restartApp() {
        try {
            finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            // 不做任何处理
        }
    }

    /**
     * 跳转到主页并选择其中一个tab
     * 
     * @param tabIndex 主页面tab索引
     * @param bundle 传给主页面的参数
     */
    public void gotoMain(int tabIndex, Bundle bundle) {
        // The bundle may be written to below, so it must not be null when no MainActivity_ is on
        // the stack.
        int len = activityStack.size();
        boolean founded = false;
        if (len > 0) {

            // Walks from the top of the stack down, finishing and removing each activity above the
            // first MainActivity_. The walk stops there, so activities below it stay open.
            for (int i = len - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof MainActivity_) {
                    MainActivity_ mainActivity = (MainActivity_) activity;
                    mainActivity.selectTab(tabIndex, bundle);
                    founded = true;

                    // 通知更新所有信息
                    ApiReqModel.home_index_getAllNum(new AppTaskKeyProvider(this), new GetAllNumParam(),
                            new AllNumCallback(this, false));
                    break;
                } else {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    activityStack.remove(i);
                }
            }
        }

        // If no MainActivity_ was found, a new one is started with the tab index stored under
        // IntentKey.KEY.
        if (!founded) {
            bundle.putInt(IntentKey.KEY.key, tabIndex);
            IntentHelper.startPage(this, MainActivity_.class, false, bundle);
        }

    }

    /**
     * 添加Activity 到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 移除Activity
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init task runs, because initServerUrl and getInstance callers read it.
        instance = this;
        com.squareup.leakcanary.LeakCanary.install(this);
        // Created before any activity can call addActivity or gotoMain.
        activityStack = new Stack<Activity>();

        AppInitTask appInitTask = new AppInitTask(this);
        appInitTask.run();

        ScreenUtil.init(this);
    }
}
