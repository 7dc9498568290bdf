/*
 * Posts a notification that opens MainActivity under fixed id 315. It uses the
 * "channelMsgAppParado" preference or a fixed resource as the pre-O sound, and the "MSGAPPPARADO"
 * channel on O and later.
 */
package com.minetra.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.minetra.motoboy.MainActivity;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;

public class NotificacaoMsgAppParado {

    public static void notMsgInfo(String titulo, String mensagem, Context mContext) {
        int notificationId = 315;
        long[] vibra = new long[]{1000, 5000, 1000};

        NotificationHelper notificationHelper = new NotificationHelper(mContext);
        Uri uri = (!"".equals(notificationHelper.getSharedPreferences("channelMsgAppParado"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelMsgAppParado")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492869");

        // Unlike the informational notifications, this one lands on MainActivity; the message
        // still travels in "mensagem_recebida".
        Intent notIntent = new Intent(mContext, MainActivity.class);

        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // The back stack holds the parents the manifest declares for MainActivity.
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra,notificationId,"com.minetra.motoboy.MSGAPPPARADO");
        }  else {
            // Only this pre-O call receives the resolved uri.
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationId);
        }

    }

}
