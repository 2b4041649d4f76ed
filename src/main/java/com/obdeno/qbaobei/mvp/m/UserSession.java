package com.obdeno.qbaobei.mvp.m;

import android.app.Activity;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.view.DialogUtil;

/**
 * The logged-in user as the newer screens read it, backed by UserPrefs. The user id comes back
 * as an int, 0 when nobody is logged in.
 */
public class UserSession {

    private UserSession() {
    }

    public static int getUserId() {
        return StringUtils.parseIntSafe(UserPrefs.getUserId());
    }

    public static String getNickName() {
        return UserPrefs.getUserNick();
    }

    /**
     * "0" while the user has no baby, as HomeFragment stores it.
     */
    public static String getBabyCount() {
        return UserPrefs.getHaveBaby();
    }

    /**
     * Shows the user's membership text in a one-button dialog.
     */
    public static void showVipInfo(Activity activity, boolean cancelable, String vipInfo) {
        DialogUtil.QbbDialog dialog = DialogUtil.createAlertDialog(activity, "会员信息", StringUtils.nullToEmpty(vipInfo));
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
