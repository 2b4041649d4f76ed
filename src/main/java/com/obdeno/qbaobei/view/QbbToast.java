/*
 * Shows short toasts through one shared Toast made from the application context; after the first
 * call each message replaces the text of that same Toast, so rapid calls update one toast instead
 * of queueing several.
 */
package com.obdeno.qbaobei.view;

import android.widget.Toast;

import com.obdeno.qbaobei.QbaobeiApp;

public class QbbToast {

    private static Toast toast = null;

    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(QbaobeiApp.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showToast(int msgId) {
        if (toast == null) {
            // The resource id is turned into a string through the application's resources before
            // showing.
            toast = Toast.makeText(QbaobeiApp.getInstance(), QbaobeiApp.getInstance().getResources().getString(msgId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(QbaobeiApp.getInstance().getResources().getString(msgId));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
