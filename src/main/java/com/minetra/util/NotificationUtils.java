/*
 * Posts notifications through channels. Each call first registers the channel it posts on, with
 * vibration enabled and the caller's pattern, and then builds a notification bound to that channel
 * id. The shorter overload posts at default importance.
 */
package com.minetra.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Posts the notifications on API 26 and later, each on its channel.
 */
public class NotificationUtils {
    private final Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void getAndroidChannelNotification(PendingIntent contentIntent, String titulo, String mensagem, long[] vibra, int notificationId, String canal) {
        getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, canal, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** Creates the channel canal, whose settings Android keeps once it exists, and posts under notificationId. */
    public void getAndroidChannelNotification(PendingIntent contentIntent, String titulo, String mensagem, long[] vibra, int notificationId, String canal, int importancia) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel's visible name is the text after the last dot: "com.minetra.motoboy.ERROAPP"
        // gives "ERROAPP". An id without a dot gives lastIndexOf -1, so the whole id becomes the
        // name.
        NotificationChannel channel = new NotificationChannel(canal, canal.substring(canal.lastIndexOf('.') + 1), importancia);
        // Sound and vibration live on the channel here, which is why the builder below sets
        // neither.
        channel.enableVibration(true);
        channel.setVibrationPattern(vibra);
        // The channel must exist before notify, or the post has no channel to show on.
        notificationManager.createNotificationChannel(channel);

        // The builder's channel id must equal the registered channel's id, so the channel's
        // settings apply.
        Notification.Builder builder = new Notification.Builder(mContext, canal)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
    }
}
