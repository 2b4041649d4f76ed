/*
 * Posts status bar notifications whose tap opens an activity. The public entry points only build
 * the Intent: notify targets a given class or an empty intent, and notifyAllData targets
 * BlankActivity with push extras. sendNotify then wraps the intent in a PendingIntent and builds
 * the notification in the form that suits the running SDK level.
 */
package com.obdeno.qbaobei;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Random;

public class NotificationManager {

    /**
     * Looked up again and reassigned on every sendNotify call.
     */
    private static android.app.NotificationManager mNotificationManager = null;

    private static int getRandom() {
        Random rand = new Random();
        int cc = rand.nextInt(Integer.MAX_VALUE);
        return cc;
    }

    public static void notify(Context context, int iconId, String tickerText, Class<?> cls) {

        Intent intent;
        // With a null class the intent has no target component.
        if (null != cls)
            intent = new Intent(context, cls);
        else
            intent = new Intent();
        sendNotify(context, iconId, tickerText, intent);
    }

    public static void notifyAllData(Context context, Bundle data, String msgContent) {

        // iconId is passed as 0 below, so the default icon for the SDK level is used.
        Intent intent = new Intent(context, BlankActivity.class);
        intent.putExtras(data);
        sendNotify(context, 0, msgContent, intent);
    }

    private static void sendNotify(Context context, int iconId, String tickerText, Intent intent) {

        // Each PendingIntent gets a random request code. FLAG_UPDATE_CURRENT would otherwise
        // replace the extras of an earlier pending push with the newest one.
        int pendingCodeFlags = getRandom();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pendingCodeFlags, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationManager = (android.app.NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;

        // A random id makes each push a separate entry instead of replacing the previous
        // notification.
        int notificationId = getRandom();

        if (Build.VERSION.SDK_INT >= 16) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(context.getResources().getString(R.string.app_name)).setContentText(tickerText)
                    .setAutoCancel(true).setDefaults(Notification.DEFAULT_SOUND).setContentIntent(pendingIntent);

            // Below API 21 a positive iconId is used, otherwise ico_app. From API 21 the fixed
            // status_bar_icon is used with the primary color and the logo as the large icon, and
            // iconId is ignored.
            if (Build.VERSION.SDK_INT < 21) {
                builder.setSmallIcon(iconId > 0 ? iconId : R.drawable.ico_app);
            } else {
                builder.setSmallIcon(R.drawable.status_bar_icon);
                builder.setColor(context.getResources().getColor(R.color.colorPrimary));

                Resources resources = context.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.logo);
                builder.setLargeIcon(bitmap);
            }

            notification = builder.build();

        } else {
            // Before API 16 there is no Builder, so the fields are set directly and a custom
            // RemoteViews layout is used.
            notification = new Notification();
            if (iconId > 0) {
                notification.icon = iconId;
            } else {
                notification.icon = R.mipmap.logo;
            }
            notification.tickerText = tickerText;
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.my_notification_layout);
            notification.contentView = contentView;
            notification.contentIntent = pendingIntent;
        }
        mNotificationManager.notify(notificationId, notification);
    }
}
