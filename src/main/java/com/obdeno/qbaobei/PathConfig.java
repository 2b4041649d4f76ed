package com.obdeno.qbaobei;

/**
 * The app's directories, each relative to a storage root (external storage, or the app's cache
 * directory for dataCacheDir) and beginning with "/". Everything under cacheDir may be cleared
 * from the settings; the device id and the restart flag are kept outside it.
 */
public class PathConfig {

    public static final String rootDir = "/qbaobei/";

    public static final String cacheDir = rootDir + "cache/";

    public static final String imageCacheDir = cacheDir + "image/";

    public static final String dataCacheDir = "/data/";

    public static final String apkDir = rootDir + "apk/";

    public static final String deviceDir = rootDir + "device/";

    public static final String restartDir = rootDir + "restart/";
}
