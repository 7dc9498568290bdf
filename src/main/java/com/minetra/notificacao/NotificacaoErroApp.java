/*
 * Posts an app-error notification that opens MensagemInformativa under fixed id 320. Its sound
 * comes from the "channelErroApp" preference or a fixed resource, and high importance is passed on
 * both API paths.
 */
package com.minetra.notificacao;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.minetra.mensagemInformativa.MensagemInformativa;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;

public class NotificacaoErroApp {

    public static void notMsgErroApp(String titulo, String mensagem, Context mContext) {
            //informa erro aplicativo
        long[] vibra = new long[]{1000, 5000, 1000};

        Intent notIntent = new Intent(mContext, MensagemInformativa.class);

        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover
        // This literal must stay equal to notificationIdErro below, since one goes to the screen
        // and the other keys the notification and its PendingIntent.
        notIntent.putExtra("notificarionId", 320);

        NotificationHelper notificationHelper = new NotificationHelper(mContext);
        int notificationIdErro = 320;
        // A non-empty stored value is parsed as the sound URI; otherwise a resource URI is built
        // from the package name and a fixed id. Only the pre-O call receives it.
        Uri uri = (!"".equals(notificationHelper.getSharedPreferences("channelErroApp"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelErroApp")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492870");


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationIdErro, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            // IMPORTANCE_HIGH is passed to both helpers alike.
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationIdErro, "com.minetra.motoboy.ERROAPP", NotificationManager.IMPORTANCE_HIGH);
        } else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationIdErro, NotificationManager.IMPORTANCE_HIGH);
        }



    }


}
