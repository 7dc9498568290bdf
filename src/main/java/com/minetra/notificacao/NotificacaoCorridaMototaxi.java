/*
 * Posts the ride notification that opens CorridaMototaxi under fixed id 337. It chooses the sound
 * URI, title and body from stored preferences and the client name before handing off to the
 * version-specific helper.
 */
package com.minetra.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.minetra.configuracao.ConfiguracaoCliente;
import com.minetra.motoboy.ListarEntregas;
import com.minetra.solicitacaoServico.CorridaMototaxi;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;
import com.minetra.util.SharedPreferences;

public class NotificacaoCorridaMototaxi {

 public static void notCorridaMototaxi(String titulo, String mensagem, Context mContext) {

     String sCliente = new ConfiguracaoCliente().getNomeCliente();

     long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};

     Uri uri = null;
     int notificationId = 337;
     // Both branches read the same "channelCorridaMototaxi" preference and differ only in the
     // numeric resource id used when that value is empty.
     if ("immediatomotoboy".equals(sCliente)) {
         NotificationHelper notificationHelper = new NotificationHelper(mContext);
         // A non-empty stored value is parsed as the sound URI; otherwise an android.resource URI
         // is built from the package name and a fixed resource id.
         uri = (!"".equals(notificationHelper.getSharedPreferences("channelCorridaMototaxi"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelCorridaMototaxi")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492865");

     } else {
         NotificationHelper notificationHelper = new NotificationHelper(mContext);
         uri = (!"".equals(notificationHelper.getSharedPreferences("channelCorridaMototaxi"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelCorridaMototaxi")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492868");
     }


     Intent notIntent = new Intent(mContext, CorridaMototaxi.class);
     notIntent.putExtra("mensagem_servico", mensagem);//Passa mensagem  para tela se hover
     // The service id extra is always the string "1" here, unlike NotificacaoSolicitacaoNova,
     // which passes the caller's id.
     notIntent.putExtra("mensagem_idServico", "1");
     notIntent.putExtra("notificarionId", notificationId);
     TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
     stackBuilder.addParentStack(ListarEntregas.class);
     stackBuilder.addNextIntent(notIntent);

     PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
     SharedPreferences sharedPreferences = new SharedPreferences(mContext);
     // Any stored "usarConfig" value other than the empty string, a null return included, replaces
     // both the caller's title and message with the stored ones.
     if (!"".equals(sharedPreferences.RecuperaPreferencias("usarConfig"))) {
         //verifica se usa  persinalizar titulo e subtitulo
         titulo = sharedPreferences.RecuperaPreferencias("titulonotif");
         mensagem = sharedPreferences.RecuperaPreferencias("subtitulonotif");
     }


     // On O and later the "CORRIDAMOTOTAXI" channel id is passed instead of the sound, so uri is
     // handed only to the pre-O overload of NotificationUtil.create.
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//verifica SDK
         NotificationUtils notificationUtils = new NotificationUtils(mContext);
         notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra,notificationId,"com.minetra.motoboy.CORRIDAMOTOTAXI");
     } else {
         NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationId);
     }

 }

}
