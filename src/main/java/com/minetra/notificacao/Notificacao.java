/*
 * Posts notifications for several app screens from static helpers that take a title, a message and
 * a Context. Every method builds an Intent for its target screen that carries the message as an
 * extra. It wraps that Intent with TaskStackBuilder so Back leads through declared parent
 * activities, and turns the result into a PendingIntent whose request code is the notification id.
 * On Android O and later the PendingIntent goes to NotificationUtils with one shared channel id;
 * on older versions it goes to NotificationUtil.create. Nothing is kept between calls; ids are
 * fixed at 1 or 2, or drawn at random from 0 to 100.
 */
package com.minetra.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.minetra.mensagemInformativa.MensagemInformativa;
import com.minetra.motoboy.ListarEntregas;
import com.minetra.solicitacaoServico.CorridaMototaxi;
import com.minetra.solicitacaoServico.SolicitacaoNova;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;

import java.util.Random;

public class Notificacao {

    /**
     * Opens MensagemInformativa with the message in the "mensagem_recebida" extra under fixed id
     * 2. NotificacaoMsgInfo.notMsgInfoToqueUnico uses the same id and screen, so with
     * FLAG_UPDATE_CURRENT whichever call runs later rewrites the extras of the shared
     * PendingIntent, and a tap on either opens with the newer message.
     */
    public static void mostraNotificacaoM(String titulo, String mensagem, Context mContext) {
        // In Android's vibration pattern form the entries alternate off and on times in
        // milliseconds, starting with a delay: wait 1 s, vibrate 5 s, pause 1 s, for 7 s in total.
        long[] vibra = new long[]{1000, 5000, 1000};
        int notificationId = 2;
        Intent notIntent = new Intent(mContext, MensagemInformativa.class);
        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover
        // The key is spelled "notificarionId" wherever it is set, so a screen reading it must use
        // that exact spelling.
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // getComponent() points at the target itself, so the back stack gets the parents the
        // manifest declares for MensagemInformativa.
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        // The request code is the notification id; FLAG_UPDATE_CURRENT keeps an existing
        // PendingIntent with the same code and intent and only replaces its extras with the new
        // ones.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from API 26, so newer devices get the channel id and
        // older ones go through NotificationUtil.create without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//verifica SDK
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.ANDROID");
        }else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, vibra, notificationId);
        }

    }

    /**
     * Uses fixed id 1, the same as the next two methods; they target different screens, so each
     * keeps its own PendingIntent. The displayed body is the fixed text in msgascii, while the
     * received message reaches ListarEntregas only through the "mensagem_servico" extra.
     */
    public static void mostraNotificacaoServicoVibraDireto(String titulo, String mensagem, Context mContext) {
        // Wait 2 s, vibrate 2 s, pause 2 s, vibrate 2 s, pause 2 s: 4 s of vibration over 10 s.
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};
        int notificationId = 1;
        String msgascii = "Temos entrega para você";//monta um mensagem
        Intent notIntent = new Intent(mContext, ListarEntregas.class);
        notIntent.putExtra("mensagem_servico", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // addParentStack with a class adds only the parents declared for ListarEntregas, not
        // ListarEntregas itself, before the target intent.
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, msgascii, vibra, notificationId, "com.minetra.motoboy.ANDROID");
        }else {
            NotificationUtil.create(mContext, contentIntent, titulo, msgascii, vibra, notificationId);
        }

    }

    /**
     * Opens SolicitacaoNova, but the back stack is built from the parents declared for
     * ListarEntregas, not for SolicitacaoNova.
     */
    public static void mostraNotificacaoVibraDiretoSolicitacaoNova(String titulo, String mensagem, Context mContext) {
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};
        int notificationId = 1;
        String msgascii = "Temos corrida para você";//monta um mensagem
        Intent notIntent = new Intent(mContext, SolicitacaoNova.class);
        notIntent.putExtra("mensagem_servico", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, msgascii, vibra, notificationId, "com.minetra.motoboy.ANDROID");
        }  else {
            NotificationUtil.create(mContext, contentIntent, titulo, msgascii, vibra, notificationId);
        }
    }

    /**
     * Targets CorridaMototaxi with id 1; as in the two methods above, the message travels in
     * "mensagem_servico" and the back stack comes from the parents declared for ListarEntregas.
     */
    public static void mostraNotificacaoVibraDiretoServicoMototaxi(String titulo, String mensagem, Context mContext) {
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};
        int notificationId = 1;
        String msgascii = "";
        Intent notIntent = new Intent(mContext, CorridaMototaxi.class);
        notIntent.putExtra("mensagem_servico", mensagem); //Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, msgascii, vibra, notificationId,"com.minetra.motoboy.ANDROID");
        }else {
            NotificationUtil.create(mContext, contentIntent, titulo, msgascii, vibra, notificationId);
        }

    }

    /**
     * Draws a fresh id per call so separate requests get separate PendingIntents and keep their
     * own message extra; no id extra is put on the intent.
     */
    public static void mostraNotificacaoSolicitacaoServico(String titulo, String mensagem, Context mContext) {
        Random random = new Random();
        // nextInt(101) yields 0 to 100 inclusive, so two calls collide with a chance of 1 in 101;
        // on a collision the later message replaces the extras of the earlier PendingIntent.
        int notificationId = random.nextInt(101);
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};
        Intent notIntent = new Intent(mContext, SolicitacaoNova.class);
        notIntent.putExtra("mensagem_servico", mensagem); //Passa mensagem  para tela se hover

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.ANDROID");
        }else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, vibra, notificationId);
        }


    }

  /**
   * Same flow as mostraNotificacaoM, but with a random id from 0 to 100, so each error message
   * keeps its own PendingIntent instead of sharing id 2.
   */
  public static void mostraNotificacaoMensagemErroAplicativo(String titulo, String mensagem, Context mContext) {
        /* cria um News para cada mensagem*/
        Random random = new Random();
        int notificationId = random.nextInt(101);
        long[] vibra = new long[]{1000, 5000, 1000};

        Intent notIntent = new Intent(mContext, MensagemInformativa.class);


        notIntent.putExtra("mensagem_recebida", mensagem); //Passa mensagem  para tela se hover

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(notIntent.getComponent());
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(mContext);
            notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.ANDROID");
        }else {
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, vibra, notificationId);
        }

    }

}
