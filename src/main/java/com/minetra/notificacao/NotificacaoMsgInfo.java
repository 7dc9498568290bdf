/*
 * Posts informational notifications that open MensagemInformativa through the "MSGINFO" channel,
 * taking the pre-O sound from the "channelMsgInfo" preference or a fixed resource. The two methods
 * run the same steps and differ only in notification id: 310 for notMsgInfo and 2 for
 * notMsgInfoToqueUnico.
 */
package com.minetra.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.minetra.mensagemInformativa.MensagemInformativa;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;

public class NotificacaoMsgInfo {
    /**
     * Log tag for the entry messages written by both methods.
     */
    private static final String TAG = "APP_MAPP";

    public static void notMsgInfo(String titulo, String mensagem, Context mContext) {
        Log.i(TAG, "NotificacaoMsgInfo -notMsgInfo ");
        // Pattern form: wait 2 s, vibrate 1 s, pause 3 s, vibrate 1 s.
        long[] vibra = new long[]{2000, 1000, 3000, 1000};
        int notificationId = 310;
        NotificationHelper mNotificationHelper = new NotificationHelper(mContext);
        // A non-empty stored value is parsed as the sound URI; otherwise a resource URI is built
        // from the package name and a fixed id.
        Uri uri = (!"".equals(mNotificationHelper.getSharedPreferences("channelMsgInfo"))) ? Uri.parse(mNotificationHelper.getSharedPreferences("channelMsgInfo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492870");

        Intent notIntent = new Intent(mContext, MensagemInformativa.class);

        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        // With the fixed id as request code and FLAG_UPDATE_CURRENT, a repeat call rewrites the
        // extras of the existing PendingIntent, so an older notification opens with the newest
        // message.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.MSGINFO");
        } else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationId);
        }

    }

    public static void notMsgInfoToqueUnico(String titulo, String mensagem, Context mContext) {
        Log.i(TAG, "NotificacaoMsgInfo -notMsgInfoToqueUnico ");
        long[] vibra = new long[]{2000, 1000, 3000, 1000};
        // Id 2 is also used by Notificacao.mostraNotificacaoM for the same screen, so the two
        // share one PendingIntent and the later call's message is what either opens with.
        int notificationId = 2;
        NotificationHelper mNotificationHelper = new NotificationHelper(mContext);
        Uri uri = (!"".equals(mNotificationHelper.getSharedPreferences("channelMsgInfo"))) ? Uri.parse(mNotificationHelper.getSharedPreferences("channelMsgInfo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492870");

        Intent notIntent = new Intent(mContext, MensagemInformativa.class);

        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.MSGINFO");
        } else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationId);
        }

    }
}
