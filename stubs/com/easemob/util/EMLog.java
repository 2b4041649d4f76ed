// Stand-in for the EaseMob chat SDK 2.x (com.easemob.util.EMLog), which no registry serves.
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
