/*
 * Posts the new-request notification that opens SolicitacaoNova under fixed id 305, passing the
 * caller's message and service id to the screen. The sound URI comes from the
 * "channelSolicitacaoNovo" preference or a client-dependent fixed resource, and stored settings
 * can replace the displayed title and subtitle. The API Q check splits the work into two branches
 * that run the same steps. Each branch builds the intent with a back stack from the parents
 * declared for ListarEntregas. It then calls NotificationUtils with the "SOLICITACAONOVA" channel
 * on O and later, or NotificationUtil.create with the uri before that.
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
import com.minetra.solicitacaoServico.SolicitacaoNova;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;
import com.minetra.util.SharedPreferences;

public class NotificacaoSolicitacaoNova {

 /**
  * sIdservico reaches the screen as "mensagem_idServico" but does not affect the notification id,
  * so every call shares id 305 and a later call rewrites the extras of the earlier PendingIntent.
  */
 public static void notSolicitacaoNova(String titulo, String mensagem,String sIdservico,Context mContext) {
        int  notificationId = 305;
        // subtitulo exibido na notificacao; a tela recebe sempre a mensagem original
        String subtitulo = mensagem;
        String sCliente = new ConfiguracaoCliente().getNomeCliente();
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};

        Uri uri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Both client branches read the same preference and differ only in the resource id
            // used when it is empty.
            if ("immediatomotoboy".equals(sCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                // A non-empty stored value is parsed directly; otherwise a resource URI is built
                // from the package name and a fixed id.
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelSolicitacaoNovo"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelSolicitacaoNovo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492867");
            } else {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelSolicitacaoNovo"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelSolicitacaoNovo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492871");
            }

            SharedPreferences sharedPreferences = new SharedPreferences(mContext);
            // Any "usarConfig" value other than the empty string swaps in "titulonotifcotacao" and
            // "subtitulonotifcotacao", keys distinct from those of the delivery and ride
            // notifications, and changes only the displayed text.
            if (!"".equals(sharedPreferences.RecuperaPreferencias("usarConfig"))) {
                //verifica se usa  persinalizar titulo e subtitulo
                titulo = sharedPreferences.RecuperaPreferencias("titulonotifcotacao");
                subtitulo = sharedPreferences.RecuperaPreferencias("subtitulonotifcotacao");
            }



            Intent notIntent = new Intent(mContext, SolicitacaoNova.class);
            // The screen gets the original mensagem, not subtitulo, so the override never alters
            // what SolicitacaoNova receives.
            notIntent.putExtra("mensagem_servico", mensagem);//Passa mensagem  para tela se hover
            notIntent.putExtra("mensagem_idServico", sIdservico);//Passa id  para tela se hover
            notIntent.putExtra("notificarionId", notificationId);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
            stackBuilder.addParentStack(ListarEntregas.class);
            stackBuilder.addNextIntent(notIntent);
            PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);



            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//verifica SDK
                NotificationUtils notificationUtils = new NotificationUtils(mContext);
                // Shows subtitulo, which equals mensagem unless the stored override replaced it.
                notificationUtils.getAndroidChannelNotification(contentIntent, titulo, subtitulo, vibra, notificationId, "com.minetra.motoboy.SOLICITACAONOVA");
            } else {
                //version sdk antigo
                NotificationUtil.create(mContext, contentIntent, titulo, subtitulo, uri, vibra, notificationId);

            }

        }else{

            // Same preference key and fallback ids as the branch above.
            if ("immediatomotoboy".equals(sCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelSolicitacaoNovo"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelSolicitacaoNovo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492867");
            } else {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelSolicitacaoNovo"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelSolicitacaoNovo")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492871");
            }

            SharedPreferences sharedPreferences = new SharedPreferences(mContext);
            // Same override keys as the other branch; only titulo and subtitulo change.
            if (!"".equals(sharedPreferences.RecuperaPreferencias("usarConfig"))) {
                //verifica se usa  persinalizar titulo e subtitulo
                titulo = sharedPreferences.RecuperaPreferencias("titulonotifcotacao");
                subtitulo = sharedPreferences.RecuperaPreferencias("subtitulonotifcotacao");
            }

            Intent notIntent = new Intent(mContext, SolicitacaoNova.class);
            notIntent.putExtra("mensagem_servico", mensagem);//Passa mensagem  para tela se hover
            notIntent.putExtra("mensagem_idServico",sIdservico);//Passa id  para tela se hover
            notIntent.putExtra("notificarionId", notificationId);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
            stackBuilder.addParentStack(ListarEntregas.class);
            stackBuilder.addNextIntent(notIntent);
            PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);


            // Before O, uri is the only way the resolved sound reaches the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//verifica SDK
                NotificationUtils notificationUtils = new NotificationUtils(mContext);
                notificationUtils.getAndroidChannelNotification(contentIntent, titulo, subtitulo, vibra, notificationId, "com.minetra.motoboy.SOLICITACAONOVA");
            } else {
                //version sdk antigo
                NotificationUtil.create(mContext, contentIntent, titulo, subtitulo, uri, vibra, notificationId);

            }

        }

    }

}
