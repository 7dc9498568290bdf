/*
 * Builds and posts a notification without a channel, carrying its own sound, vibration pattern and
 * priority. The shorter overloads fill in the default notification sound and then default
 * importance before delegating to the full method.
 */
package com.minetra.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Posts the notifications below API 26, with their own sound and vibration.
 */
public class NotificationUtil {

    public static void create(Context mContext, PendingIntent contentIntent, String titulo, String mensagem, long[] vibra, int notificationId) {
        // Uses the system's default notification sound when the caller gives none.
        create(mContext, contentIntent, titulo, mensagem, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), vibra, notificationId);
    }

    public static void create(Context mContext, PendingIntent contentIntent, String titulo, String mensagem, Uri som, long[] vibra, int notificationId) {
        // Default importance becomes priority 0 in the full overload.
        create(mContext, contentIntent, titulo, mensagem, som, vibra, notificationId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** importancia as on a channel: IMPORTANCE_DEFAULT gives the default priority, IMPORTANCE_HIGH the high one. */
    public static void create(Context mContext, PendingIntent contentIntent, String titulo, String mensagem, Uri som, long[] vibra, int notificationId, int importancia) {
        // Uses the channel-less Builder constructor, so sound, vibration and priority are set on
        // the notification itself.
        Notification.Builder builder = new Notification.Builder(mContext)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setContentIntent(contentIntent)
                .setSound(som)
                .setVibrate(vibra)
                .setPriority(importancia - NotificationManager.IMPORTANCE_DEFAULT)
                .setAutoCancel(true);
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
    }
}
