/*
 * Posts the delivery notification that opens ColetarEntrega under fixed id 325. The
 * "tocouCampainha" flag and the client name pick the fallback sound, and stored preferences may
 * replace the title and body. On O and later the same flag picks between two channel ids.
 */
package com.minetra.notificacao;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.minetra.configuracao.ConfiguracaoCliente;
import com.minetra.motoboy.ListarEntregas;
import com.minetra.motoboy.exibirEntregaTela.ColetarEntrega;
import com.minetra.util.NotificationHelper;
import com.minetra.util.NotificationUtil;
import com.minetra.util.NotificationUtils;
import com.minetra.util.SharedPreferences;

public class NotificacaoEntrega {

    /**
     * mensagemModal and msgCustom go only to the opened screen as extras, while titulo and
     * mensagem are what the notification shows. Only the exact, case-sensitive string "S" counts
     * as set; null or any other value takes the else paths.
     */
    public static void notEntrega(String titulo, String mensagem, String mensagemModal, String msgCustom, int numEntrgas, String tocouCampainha, Context mContext) {
        long[] vibra = new long[]{2000, 2000, 2000, 2000, 2000};
        int notificationId = 325;

        Uri uri = null;
        //verificar o som do aplicativo
        String sCliente = new ConfiguracaoCliente().getNomeCliente();

        // Four cases arise, flag set or not times client match or not. All four read the
        // "channelEntrega1" preference, so a stored sound wins in every case. The fallback id
        // differs with the flag only for non-matching clients, since the matching client gets the
        // same resource id either way.
        if ("S".equals(tocouCampainha)) {//executar toque do telefone
            Log.d("nts", "vai dar som notificacao entrega toquetelefone --------- ");
            if ("immediatomotoboy".equals(sCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelEntrega1"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelEntrega1")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492865");

            } else {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelEntrega1"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelEntrega1")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492871");
            }
            Log.d("nt", "fim son ");

        } else {

            Log.d("nts", "vai dar som sem ser direto fechou ---------- ");

            if ("immediatomotoboy".equals(sCliente)) {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelEntrega1"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelEntrega1")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492865");
            } else {
                NotificationHelper notificationHelper = new NotificationHelper(mContext);
                uri = (!"".equals(notificationHelper.getSharedPreferences("channelEntrega1"))) ? Uri.parse(notificationHelper.getSharedPreferences("channelEntrega1")) : Uri.parse("android.resource://" + mContext.getPackageName() + "/2131492864");
            }

            Log.d("nt", "fim son ");
        }

        // mensagem_urgente carries msgCustom alongside the modal text; the back stack comes from
        // the parents declared for ListarEntregas.
        Intent notIntent = new Intent(mContext, ColetarEntrega.class);
        notIntent.putExtra("mensagem_servico", mensagemModal);//Passa mensagem  para tela se hover
        notIntent.putExtra("mensagem_urgente", msgCustom);//Passa mensagem  para tela se hover
        notIntent.putExtra("notificarionId", notificationId);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addParentStack(ListarEntregas.class);
        stackBuilder.addNextIntent(notIntent);
        PendingIntent contentIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        //personalizar titulo e subtitulo da notificacao

        SharedPreferences sharedPreferences = new SharedPreferences(mContext);
        // Any "usarConfig" value other than the empty string replaces the caller's title and body
        // with "titulonotif" and "subtitulonotif", the same keys NotificacaoCorridaMototaxi uses.
        if (!"".equals(sharedPreferences.RecuperaPreferencias("usarConfig"))) {
            //verifica se usa  persinalizar titulo e subtitulo
            titulo = sharedPreferences.RecuperaPreferencias("titulonotif");
                mensagem = sharedPreferences.RecuperaPreferencias("subtitulonotif");
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//verifica SDK
            NotificationUtils notificationUtils = new NotificationUtils(mContext);

            // Flag "S" selects the ENTREGAS channel and anything else selects ENTREGAN; on these
            // versions only the channel id is passed, not uri.
            if ("S".equals(tocouCampainha)) {//executar toque do telefone
                notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.ENTREGAS");
            } else {
                notificationUtils.getAndroidChannelNotification(contentIntent, titulo, mensagem, vibra, notificationId, "com.minetra.motoboy.ENTREGAN");
            }

        } else {
            // Before O the resolved uri is the only place the flag's sound choice takes effect.
            NotificationUtil.create(mContext, contentIntent, titulo, mensagem, uri, vibra, notificationId);

        }
    }

}
