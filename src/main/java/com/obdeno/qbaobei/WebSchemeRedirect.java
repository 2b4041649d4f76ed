/*
 * Opens the screen a push message points to. handleWebClick reads type, msg and DATA from the
 * bundle and looks up the target in GotoTarget.typeMap, and DATA is parsed in a way that fits each
 * target. Unknown types and NONE go to main tab 0.
 */
package com.obdeno.qbaobei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.chat.GotoTarget;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.view.AcceptInviteActivity;
import com.obdeno.qbaobei.mvp.view.AppWebActivity_;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity_;
import com.obdeno.qbaobei.mvp.view.FamilyCircleActivity_;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.RecordHeightWeightActivity;
import com.obdeno.qbaobei.mvp.v.fragment.history.HappinessHistoryActivity;

/**
 * 说明：H5页面scheme跳转输入
 *
 */

public class WebSchemeRedirect implements NoProguard {

    public static boolean handleWebClick(Activity activity, Bundle data) {
        QbaobeiApp app = (QbaobeiApp) activity.getApplication();
        int type = data.getInt("type");
        String msg = data.getString("msg");
        String pushData = data.getString("DATA");

        // A type with no mapping gives null and falls back to the main screen with the bundle
        // unchanged.
        GotoTarget target = GotoTarget.typeMap.get(type);
        if (null == target) {
            app.gotoMain(0, data);
        } else {
            switch (target) {
                case GOTO_BABYHOME: {
                    // The baby id and push flag are added to the same bundle, so the page gets
                    // them along with the original extras.
                    data.putInt(IntentKey.BABY_ID.key, StringUtils.parseIntSafe(pushData));
                    data.putBoolean(IntentKey.IS_PUSH.key, true);
                    open(activity, BabyHomeActivity_.class, false, data);
                    break;
                }
                case GOTO_HAPPINESS_TABLE_TAB: {
                    // DATA holds "babyId|time", so "12|x" opens baby 12 with time text "x".
                    int idx = pushData.indexOf("|");
                    // A missing separator or one at position 0 opens nothing.
                    if (idx > 0) {
                        int babyId = StringUtils.parseIntSafe(pushData.substring(0, idx));
                        String timeStr = pushData.substring(idx+1);
                        HappinessHistoryActivity.start(activity,babyId,timeStr);
                    }
                    break;
                }
                case GOTO_FAMILY_CIRCLE: {
                    FamilyCircleActivity_.intentBuilder(activity).start();
                    break;
                }
                case GOTO_HEIGHT_WEIGHT: {
                    BabyInfoReturn babyInfo = new BabyInfoReturn();
                    // Empty DATA opens the page with no baby id set, while non-empty DATA must be
                    // numeric.
                    if (!TextUtils.isEmpty(pushData)) {
                        babyInfo.setBabyId(Integer.valueOf(pushData));
                    }
                    RecordHeightWeightActivity.launch(activity, babyInfo);
                    break;
                }
                case GOTO_ACCEPT_INVITE: {
                    AcceptInviteActivity.start(activity, StringUtils.parseIntSafe(pushData));
                    break;
                }
                case GOTO_USER_INFO: {
                    // Nothing opens when DATA is empty.
                    if (!TextUtils.isEmpty(pushData)) {
                        int userId = Integer.valueOf(pushData);
                        FamilyMemberInfoActivity.start(activity, userId, false);
                    }
                    break;
                }
                case GOTO_WEB: {
                    AppWebActivity_.builder(activity).url(pushData).start();
                    break;
                }
                // NONE falls back to main tab 0, the same as an unmapped type.
                case NONE:
                    app.gotoMain(0, data);
                    break;
                default:
                    break;
            }
        }
        // The result is true on every path, including cases that open nothing.
        return true;
    }

    private static void open(Context activity, Class<?> cls, boolean finish, Bundle bundle) {
        IntentHelper.startPage(activity, cls, finish, bundle);
    }
}
