package com.obdeno.qbaobei;

/**
 * Tells the release build from the test builds, whose version names end in "_debug" or "_alpha".
 */
public class AppEnvironment {

    /**
     * Reads AppConfig.versionName, so it is meaningful once QbaobeiApp has read the version.
     */
    public static boolean isReleaseVersion() {
        return !AppConfig.versionName.contains("_debug") && !AppConfig.versionName.contains("_alpha");
    }
}
