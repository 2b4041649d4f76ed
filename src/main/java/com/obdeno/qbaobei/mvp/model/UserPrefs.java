/*
 * Static access point for the signed-in user's settings and session values. Most values are
 * strings kept in PreferenceHelper under fixed keys, and their getters pass each read through
 * StringUtils.nullToEmpty so callers are not handed null. SkipAddBaby is kept as an int. The
 * device id and the restart flag are kept apart, in FileCacheStore directories on external
 * storage, so clearUserData does not reach them. The user agent is built lazily: getUserAgent
 * calls initUserAgent when the stored value is empty, then reads back what it stored.
 */
package com.obdeno.qbaobei.mvp.model;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.obdeno.common.cache.FileCacheStore;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.PathConfig;
import com.obdeno.qbaobei.QbaobeiApp;

import java.io.File;

public class UserPrefs {
    /**
     * Captured once, when the class is first initialised, from QbaobeiApp.getInstance();
     * initUserAgent uses it to read the app version name.
     */
    private static Context appContext = QbaobeiApp.getInstance();

    /**
     * Written under LowVerCode; clearUserData does not reset this key.
     */
    public static void setLowVerCode(String lowVerCode) {
        PreferenceHelper.getInstance().putString("LowVerCode", lowVerCode);
    }


    /**
     * Stored as an int, unlike the string keys; getSkipAddBaby reads it back and clearUserData
     * resets it to 0.
     */
    public static void setSkipAddBaby(int SkipAddBaby) {
        PreferenceHelper.getInstance().putInt("SkipAddBaby", SkipAddBaby);
    }

    /**
     * Kept as a string under is_avatar; clearUserData resets it to an empty string.
     */
    public static void setIsAvatar(String isAvatar) {
        PreferenceHelper.getInstance().putString("is_avatar", isAvatar);
    }

    public static String getIsAvatar() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("is_avatar"));
    }

    /**
     * LastFamilyGroup is reset to empty by clearUserData.
     */
    public static void setLastFamilyGroup(String lastFamilyGroup) {
        PreferenceHelper.getInstance().putString("LastFamilyGroup", lastFamilyGroup);
    }

    public static String getLastFamilyGroup() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("LastFamilyGroup"));
    }

    public static void setAuth(String auth) {
        PreferenceHelper.getInstance().putString("auth", auth);
    }

    public static String getAuth() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("auth"));
    }

    /**
     * userid also forms part of the key that saveBrowseFamilyCache writes, so changing it changes
     * which browse-cache entry is written.
     */
    public static void setUserId(String userId) {
        PreferenceHelper.getInstance().putString("userid", userId);
    }

    public static String getUserId() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("userid"));
    }

    public static void setUserNick(String userNick) {
        PreferenceHelper.getInstance().putString("user_nick", userNick);
    }

    public static String getUserNick() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("user_nick"));
    }

    /**
     * hxUser and hxPwd are both reset to empty by clearUserData.
     */
    public static void setHxUser(String hxUser) {
        PreferenceHelper.getInstance().putString("hxUser", hxUser);
    }

    public static String getHxUser() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("hxUser"));
    }

    public static void setHxPwd(String hxPwd) {
        PreferenceHelper.getInstance().putString("hxPwd", hxPwd);
    }

    /**
     * Reads via getInt2, so the value seen before any setSkipAddBaby call depends on
     * PreferenceHelper's default for a missing int.
     */
    public static int getSkipAddBaby() {
        return PreferenceHelper.getInstance().getInt2("SkipAddBaby");
    }

    /**
     * Builds the path from the external storage root plus PathConfig.deviceDir. It creates the
     * directory, with any missing parents, before FileCacheStore opens it, and stores the id under
     * the key deviceId there rather than in preferences.
     */
    public static void saveDeviceId(String deviceId) {
        String distPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + PathConfig.deviceDir;
        File cacheDir = new File(distPath);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        FileCacheStore.get(cacheDir).put("deviceId", deviceId);
    }

    public static String getHxPwd() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("hxPwd"));
    }

    public static void setBirthday(String birthday) {
        PreferenceHelper.getInstance().putString("birthday", birthday);
    }

    /**
     * Both branches read the same UserAgent key; the first branch only adds an initUserAgent call
     * so that an empty value is filled before it is read. After that first build, later calls skip
     * the rebuild.
     */
    public static String getUserAgent() {
        String user_unit;
        if (StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("UserAgent")).length() == 0) {
            initUserAgent();
            user_unit = StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("UserAgent"));

        } else {
            user_unit = StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("UserAgent"));
        }
        return user_unit;

    }

    public static void setLastBabyId(String lastBabyId) {
        PreferenceHelper.getInstance().putString("last_baby_id", lastBabyId);
    }

    /**
     * Joins the product, the model, "Android " plus the OS release, and the app version name with
     * commas, so a release of 13 gives "Android 13" as the third part. The result overwrites
     * UserAgent, so calling this directly refreshes the stored value.
     */
    public static void initUserAgent() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Build.PRODUCT).append(",");
        buffer.append(Build.MODEL).append(",");
        buffer.append("Android " + Build.VERSION.RELEASE).append(",");
        buffer.append(AppUtils.getVersionName(appContext));
        PreferenceHelper.getInstance().putString("UserAgent", buffer.toString());
    }

    public static void setLastBabyName(String lastBabyName) {
        PreferenceHelper.getInstance().putString("last_baby_name", lastBabyName);
    }

    /**
     * Uses the same directory handling as saveDeviceId and reads the deviceId key, giving an empty
     * string when nothing has been saved.
     */
    public static String getDeviceId() {
        String distPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + PathConfig.deviceDir;
        File cacheDir = new File(distPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return StringUtils.nullToEmpty(FileCacheStore.get(cacheDir).getAsString("deviceId"));
    }

    public static void setCityId(String cityId) {
        PreferenceHelper.getInstance().putString("city_id", cityId);
    }

    public static String getLastBabyId() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("last_baby_id"));
    }

    public static void setProvinceId(String provinceId) {
        PreferenceHelper.getInstance().putString("province_id", provinceId);
    }

    public static String getLastBabyName() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("last_baby_name"));
    }

    public static void setAvatarUrl(String avatarUrl) {
        PreferenceHelper.getInstance().putString("avatar_url", avatarUrl);
    }

    public static String getCityId() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("city_id"));
    }

    public static void setGender(String gender) {
        PreferenceHelper.getInstance().putString("gender", gender);
    }

    public static String getAvatarUrl() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("avatar_url"));
    }

    /**
     * city_name, unlike city_id, is not reset by clearUserData, so after a clear the two can
     * disagree.
     */
    public static void setCityName(String cityName) {
        PreferenceHelper.getInstance().putString("city_name", cityName);
    }

    public static String getGender() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("gender"));
    }

    public static void setProvinceName(String provinceName) {
        PreferenceHelper.getInstance().putString("province_name", provinceName);
    }

    public static String getCityName() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("city_name"));
    }

    public static void setCoverUrl(String coverUrl) {
        PreferenceHelper.getInstance().putString("cover_url", coverUrl);
    }

    public static String getProvinceName() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("province_name"));
    }

    public static void setHaveBaby(String isHaveBaby) {
        PreferenceHelper.getInstance().putString("is_have_baby", isHaveBaby);
    }

    public static String getHaveBaby() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("is_have_baby"));
    }

    /**
     * login_phone survives clearUserData.
     */
    public static void setLoginPhone(String phone) {
        PreferenceHelper.getInstance().putString("login_phone", phone);
    }

    public static String getLoginPhone() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("login_phone"));
    }

    /**
     * The key is browse_family_cache followed by the current user id, so each user gets a separate
     * entry for the last viewed share id. With no user id stored, the suffix is empty.
     */
    public static void saveBrowseFamilyCache(String lastShareId) {
        Logger.logDebug("保存家庭圈最新浏览 lastShareId = " + lastShareId);
        PreferenceHelper.getInstance().putString("browse_family_cache" + getUserId(), lastShareId);
    }


    public static String getNewVersion() {
        return StringUtils.nullToEmpty(PreferenceHelper.getInstance().getString2("new_version"));
    }

    /**
     * Stored as given; clearUserData leaves new_version in place.
     */
    public static void setNewVersion(String newVersion) {
        PreferenceHelper.getInstance().putString("new_version", newVersion);
    }

    /**
     * Reads the RESTART key from a FileCacheStore under PathConfig.restartDir on external storage,
     * creating the directory first if it is missing; returns an empty string when nothing has been
     * saved.
     */
    public static String getRestartFlag() {
        String distPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + PathConfig.restartDir;
        File restartDir = new File(distPath);
        if (!restartDir.exists()) {
            restartDir.mkdirs();
        }
        return StringUtils.nullToEmpty(FileCacheStore.get(restartDir).getAsString("RESTART"));
    }

    /**
     * Writes to the same restartDir store that getRestartFlag reads; because the value lives
     * outside preferences, clearUserData does not touch it.
     */
    public static void saveRestartFlag(String flag) {
        String distPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + PathConfig.restartDir;
        File restartDir = new File(distPath);

        if (!restartDir.exists()) {
            restartDir.mkdirs();
        }

        FileCacheStore.get(restartDir).put("RESTART", flag);
    }


    /**
     * Resets session and profile keys, mostly to an empty string. It leaves LowVerCode,
     * login_phone, city_name, cover_url, last_baby_name, UserAgent, new_version, the browse-cache
     * entries, and the file-stored device id and restart flag.
     */
    public static void clearUserData() {
        setAuth("");
        setUserId("");
        setUserNick("");
        // SkipAddBaby is an int key, so it is reset to 0 rather than to an empty string.
        setSkipAddBaby(0);
        setHxUser("");
        setHxPwd("");
        setGender("");
        setBirthday("");
        setAvatarUrl("");
        setCityId("");
        setLastBabyId("");
        setProvinceId("");
        setProvinceName("");
        // Set to "0" rather than to an empty string, so getHaveBaby reads "0" after a clear, not
        // "".
        setHaveBaby("0");
        setLastFamilyGroup("");
        setIsAvatar("");
    }

}
