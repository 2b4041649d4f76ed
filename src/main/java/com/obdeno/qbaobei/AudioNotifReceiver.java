/*
 * Turns a media broadcast into Handler messages, and owns the one playback notification that can
 * be shown or removed. onReceive records its Context and posts what 0 or what 1 to a handler built
 * around this receiver. showNotification and cancelNotification are package-private, so code in
 * this package can call them. Both methods use notification id 0, and the NotificationManager is
 * fetched by whichever of them runs first and is then reused.
 */
package com.obdeno.qbaobei;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.obdeno.common.util.Logger;
import com.obdeno.media.AudioService;
import com.obdeno.media.data.model.AudioItem;

import java.util.Random;

/**
 * Receives the "com.obdeno.media.AudioService.notif" broadcast and passes it to a Handler. When
 * the "open" extra is true it sends what 0 with all extras. Otherwise, including when "open" is
 * absent, it sends an empty what 1.
 */
public class AudioNotifReceiver extends BroadcastReceiver {

    private android.app.NotificationManager notificationManager = null;
    private Notification notification;
    private Context context;

    private Handler handler = new NotifHandler(this);

    /**
     * nextInt(1000) yields 0 to 999, and % 1001 and + 0 leave that unchanged, so a draw of 742
     * returns 742. With FLAG_UPDATE_CURRENT, a repeated code updates the extras of the matching
     * PendingIntent instead of creating another.
     */
    private static int randomRequestCode() {
        return (new Random()).nextInt(1000) % (1001) + 0;
    }

    /**
     * 显示通知栏
     */

    final void showNotification(AudioItem item) {
        // Nothing is shown without an AudioService instance, because the builder, the title
        // resource and the play state all come from it.
        if (AudioService.getInstance() != null) {
            Intent notificationIntent = new Intent();
            notificationIntent.setClass(context, BlankActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            bundle.putString("DATA", item.getStoryId() + "");//跳到什么界面
            notificationIntent.putExtras(bundle);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(context, randomRequestCode(),
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);//通知的点击事件。
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    Notification.Builder builder = new Notification.Builder(
                            AudioService.getInstance());
                    builder.setContentTitle(AudioService.getInstance().getResources().getString(R.string.app_name))
                            .setContentText(item.getTitle())
                            .setAutoCancel(true)
                            .setContentIntent(contentIntent);

                    // Before API 21 the launcher icon is the small icon; from 21 a status icon is
                    // used and the launcher bitmap becomes the large icon.
                    if (Build.VERSION.SDK_INT < 21) {
                        builder.setSmallIcon(R.drawable.ic_launcher);
                    } else {
                        builder.setSmallIcon(R.drawable.ic_stat_ic_notification);
                        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_launcher));
                    }
                    notification = builder.build();
                } else {
                    notification = new Notification();
                    notification.icon = R.drawable.ic_launcher;
                }
                // The custom layout replaces any content view the builder made, so the title, icon
                // and button come from the lines that follow.
                notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notif_layout); //加载view
                if (notificationManager == null) {
                    notificationManager = (android.app.NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }
                notification.tickerText = item.getTitle();//标题
                notification.contentView.setTextViewText(R.id.title,
                        item.getTitle());
                notification.contentView.setImageViewResource(R.id.icon,
                        R.drawable.ic_launcher);
                if (AudioService.getInstance() != null && AudioService.getInstance().isPlaying()) {  //设定按钮的状态
                    notification.contentView.setImageViewResource(R.id.btn_play,
                            R.drawable.button_play);
                } else {
                    notification.contentView.setImageViewResource(R.id.btn_play,
                            R.drawable.button_pause);
                }
                notification.contentIntent =contentIntent;
                // Id 0 is shared with cancelNotification, so repeated calls update one
                // notification rather than stacking new ones.
                notificationManager.notify(0, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消通知栏
     */

    final void cancelNotification() {
        // Falls back to the service as Context because this can run before showNotification has
        // fetched a manager; with neither, the call does nothing.
        if (notificationManager == null && AudioService.getInstance() != null) {
            notificationManager = (android.app.NotificationManager) AudioService.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(0);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the only place context is set, so showNotification needs a prior broadcast;
        // broadcasts with other actions also replace it.
        this.context = context;
        if ("com.obdeno.media.AudioService.notif".equals(intent.getAction())) {
            Logger.logDebug(intent.getAction());
            if (!intent.getBooleanExtra("open", false)) {
                handler.sendEmptyMessage(1);
            } else {
                Message msg = new Message();
                // Because "open" was true the extras bundle is non-null, and the handler receives
                // all of it, including "open".
                msg.setData(intent.getExtras());
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    }

}
