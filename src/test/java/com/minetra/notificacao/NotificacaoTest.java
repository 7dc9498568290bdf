/*
 * Tests each notification entry point as a caller would use it: the test posts a notification,
 * checks that exactly one is in the tray with the expected id, channel, title and text, taps it,
 * and checks the started screens and the text they show. Other tests switch SDK_INT to 25 to cover
 * posts without a channel, swap the client name, or store preferences to change sounds and texts.
 * A shadow counts posts, and an After hook restores the static fields that tests alter.
 */
package com.minetra.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import com.minetra.configuracao.ConfiguracaoCliente;
import com.minetra.mensagemInformativa.MensagemInformativa;
import com.minetra.motoboy.ListarEntregas;
import com.minetra.motoboy.MainActivity;
import com.minetra.motoboy.R;
import com.minetra.motoboy.exibirEntregaTela.ColetarEntrega;
import com.minetra.solicitacaoServico.CorridaMototaxi;
import com.minetra.solicitacaoServico.SolicitacaoNova;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

/** Each job as a caller makes it: what the tray shows, then a tap and the screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificacaoTest {
    /**
     * Each test gets a fresh application from Robolectric, so tray and preferences start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Counts every post, also one that a later post under the same id replaces. */
    @Implements(NotificationManager.class)
    public static class ContaPostagens extends ShadowNotificationManager {
        /**
         * Static, so each test that reads it resets it first.
         */
        static int postagens;

        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notificacao) {
            // Counting before delegating means a post is counted even if the real notify then
            // replaces an existing one.
            postagens++;
            super.notify(tag, id, notificacao);
        }
    }

    @After
    public void restaura() {
        // SDK_INT and nomeCliente are static fields that tests change; restoring them keeps one
        // test's values from reaching the next.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        ReflectionHelpers.setStaticField(ConfiguracaoCliente.class, "nomeCliente", "minetramotoboy");
    }

    /** The notification posted under id, or the only one posted when id is -1. */
    private Notification postada(int id) {
        StatusBarNotification[] ativas = notificationManager.getActiveNotifications();
        // Demands exactly one active notification, so tests that post twice under different ids
        // cancel the first before calling this.
        assertEquals(1, ativas.length);
        // An id of -1 skips the id check for entry points whose id the tests do not pin.
        assertTrue(id == -1 || ativas[0].getId() == id);
        return ativas[0].getNotification();
    }

    /** Checks the posted notification, taps it and returns the screen it opens above MainActivity. */
    private Activity confere(int id, String canal, String titulo, String texto, Class<? extends Activity> tela) throws Exception {
        Notification notificacao = postada(id);
        // Channel ids carry the prefix "com.minetra.motoboy."; a null canal means the post has no
        // channel, as below API 26.
        assertEquals(canal == null ? null : "com.minetra.motoboy." + canal, notificacao.getChannelId());
        assertEquals(titulo, notificacao.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(texto, notificacao.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        notificacao.contentIntent.send();
        // The first started activity is the screen on top of the stack.
        Intent topo = shadowOf(app).getNextStartedActivity();
        assertEquals(tela.getName(), topo.getComponent().getClassName());
        if (tela != MainActivity.class) {
            // A MainActivity start beneath the target is expected unless the target is
            // MainActivity itself.
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // No further activity may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Builds the top screen from the tapped intent so its extras reach onCreate.
        return Robolectric.buildActivity(tela, topo).setup().get();
    }

    private static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private void guarda(String chave, String valor) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(chave, valor).commit();
    }

    @Test
    public void mensagemAbreMensagemInformativa() throws Exception {
        Notificacao.mostraNotificacaoM("Aviso", "Chuva forte", app);
        // mostraNotificacaoM posts under id 2 on channel ANDROID.
        assertEquals("Chuva forte", texto(confere(2, "ANDROID", "Aviso", "Chuva forte", MensagemInformativa.class), R.id.mensagem));
    }

    @Test
    public void servicoAbreListarEntregas() throws Exception {
        Notificacao.mostraNotificacaoServicoVibraDireto("Entrega", "Pedido 12", app);
        // The tray shows a fixed text while the screen shows the caller's message.
        assertEquals("Pedido 12", texto(confere(1, "ANDROID", "Entrega", "Temos entrega para você", ListarEntregas.class), R.id.mensagem));
    }

    @Test
    public void solicitacaoAbreSolicitacaoNova() throws Exception {
        Notificacao.mostraNotificacaoVibraDiretoSolicitacaoNova("Corrida", "Centro", app);
        assertEquals("Centro", texto(confere(1, "ANDROID", "Corrida", "Temos corrida para você", SolicitacaoNova.class), R.id.mensagem));
    }

    @Test
    @Config(shadows = ContaPostagens.class)
    public void mototaxiAbreCorridaMototaxiPostandoUmaVez() throws Exception {
        ContaPostagens.postagens = 0;
        Notificacao.mostraNotificacaoVibraDiretoServicoMototaxi("Mototaxi", "Praça", app);
        // On API 35 one call posts exactly once.
        assertEquals(1, ContaPostagens.postagens);
        assertEquals("Praça", texto(confere(1, "ANDROID", "Mototaxi", "", CorridaMototaxi.class), R.id.mensagem));
        // At 25 the next call takes the channel-less path; the count going from 1 to 2 shows that
        // path also posts once.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        Notificacao.mostraNotificacaoVibraDiretoServicoMototaxi("Mototaxi", "Praça", app);
        assertEquals(2, ContaPostagens.postagens);
    }

    @Test
    public void solicitacaoServicoMostraMensagemEmSolicitacaoNova() throws Exception {
        Notificacao.mostraNotificacaoSolicitacaoServico("Serviço", "Buscar documento", app);
        // -1 because only title, text, channel and screen are checked here, not the id.
        assertEquals("Buscar documento", texto(confere(-1, "ANDROID", "Serviço", "Buscar documento", SolicitacaoNova.class), R.id.mensagem));
    }

    @Test
    public void erroAplicativoAbreMensagemInformativa() throws Exception {
        Notificacao.mostraNotificacaoMensagemErroAplicativo("Erro", "Falha no GPS", app);
        assertEquals("Falha no GPS", texto(confere(-1, "ANDROID", "Erro", "Falha no GPS", MensagemInformativa.class), R.id.mensagem));
    }

    @Test
    public void corridaMototaxiAbreCorridaComIdServico() throws Exception {
        NotificacaoCorridaMototaxi.notCorridaMototaxi("Corrida", "Rua B", app);
        Activity tela = confere(337, "CORRIDAMOTOTAXI", "Corrida", "Rua B", CorridaMototaxi.class);
        assertEquals("Rua B", texto(tela, R.id.mensagem));
        // The service id shown is "1" although the call passes no id.
        assertEquals("1", texto(tela, R.id.idServico));
    }

    @Test
    public void entregaAbreColetarEntregaComModalEUrgente() throws Exception {
        // The fifth argument is an int; "S" selects the ENTREGAS channel, and "N" selects ENTREGAN
        // in the last test.
        NotificacaoEntrega.notEntrega("Entrega", "Coleta", "Coleta na Rua A", "Frágil", 3, "S", app);
        Activity tela = confere(325, "ENTREGAS", "Entrega", "Coleta", ColetarEntrega.class);
        assertEquals("Coleta na Rua A", texto(tela, R.id.mensagem));
        assertEquals("Frágil", texto(tela, R.id.mensagemUrgente));
    }

    @Test
    public void erroAppTemImportanciaAlta() throws Exception {
        NotificacaoErroApp.notMsgErroApp("Erro", "Sem conexão", app);
        assertEquals("Sem conexão", texto(confere(320, "ERROAPP", "Erro", "Sem conexão", MensagemInformativa.class), R.id.mensagem));
        // The importance is read from the registered channel, not from the notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("com.minetra.motoboy.ERROAPP").getImportance());
    }

    @Test
    public void appParadoAbreMainActivity() throws Exception {
        NotificacaoMsgAppParado.notMsgInfo("Parado", "Abra o app", app);
        assertEquals("Abra o app", texto(confere(315, "MSGAPPPARADO", "Parado", "Abra o app", MainActivity.class), R.id.mensagem));
    }

    @Test
    public void msgInfoAbreMensagemInformativa() throws Exception {
        NotificacaoMsgInfo.notMsgInfo("Info", "Novo horário", app);
        assertEquals("Novo horário", texto(confere(310, "MSGINFO", "Info", "Novo horário", MensagemInformativa.class), R.id.mensagem));
    }

    @Test
    public void msgInfoToqueUnicoUsaId2() throws Exception {
        NotificacaoMsgInfo.notMsgInfoToqueUnico("Info", "Uma vez", app);
        // notMsgInfoToqueUnico posts under id 2, while notMsgInfo uses 310 on the same channel.
        assertEquals("Uma vez", texto(confere(2, "MSGINFO", "Info", "Uma vez", MensagemInformativa.class), R.id.mensagem));
    }

    @Test
    public void solicitacaoNovaLevaIdServico() throws Exception {
        NotificacaoSolicitacaoNova.notSolicitacaoNova("Cotação", "Entrega expressa", "77", app);
        Activity tela = confere(305, "SOLICITACAONOVA", "Cotação", "Entrega expressa", SolicitacaoNova.class);
        assertEquals("Entrega expressa", texto(tela, R.id.mensagem));
        assertEquals("77", texto(tela, R.id.idServico));
    }

    @Test
    public void inicioAbreMainActivity() {
        // The launcher intent resolves to MainActivity.
        Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
        Activity tela = Robolectric.buildActivity(MainActivity.class, inicio.putExtra("mensagem_recebida", "Olá")).setup().get();
        assertEquals("Olá", texto(tela, R.id.mensagem));
    }

    @Test
    public void abaixoDe26SomGuardadoVencePadraoQueSegueCliente() throws Exception {
        // Below 26 the sound and vibration sit on the notification, so both can be read from it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        NotificacaoCorridaMototaxi.notCorridaMototaxi("Corrida", "Rua B", app);
        Notification notificacao = postada(337);
        assertEquals(Uri.parse("android.resource://com.minetra.motoboy/2131492868"), notificacao.sound);
        // A five-element vibration pattern is attached.
        assertEquals(5, notificacao.vibrate.length);
        // Opening the sound URI through the content resolver proves it points at a resource that
        // exists.
        try (InputStream som = app.getContentResolver().openInputStream(notificacao.sound)) {
            assertTrue(som.read() >= 0);
        }
        // A null channel confirms the post has no channel.
        confere(337, null, "Corrida", "Rua B", CorridaMototaxi.class);

        // Changing the client name changes the default sound: the URI differs from the one used
        // for the default client.
        ReflectionHelpers.setStaticField(ConfiguracaoCliente.class, "nomeCliente", "immediatomotoboy");
        NotificacaoSolicitacaoNova.notSolicitacaoNova("Cotação", "Entrega", "7", app);
        // Cancels the earlier ride notification so postada finds only the new one.
        notificationManager.cancel(337);
        assertEquals(Uri.parse("android.resource://com.minetra.motoboy/2131492867"), postada(305).sound);

        // A stored "channelSolicitacaoNovo" URI takes precedence over the client's default sound.
        guarda("channelSolicitacaoNovo", "content://media/internal/audio/media/9");
        NotificacaoSolicitacaoNova.notSolicitacaoNova("Cotação", "Entrega", "7", app);
        assertEquals(Uri.parse("content://media/internal/audio/media/9"), postada(305).sound);

        NotificacaoErroApp.notMsgErroApp("Erro", "Sem conexão", app);
        notificationManager.cancel(305);
        // On this path, high importance shows up as PRIORITY_HIGH on the notification.
        assertEquals(Notification.PRIORITY_HIGH, postada(320).priority);
    }

    @Test
    public void usarConfigTrocaTituloETextoMasNaoAMensagemDaTela() throws Exception {
        // With "usarConfig" set to "S", the tray title and text come from the stored settings, one
        // pair for rides and another for quotes.
        guarda("usarConfig", "S");
        guarda("titulonotif", "Minetra");
        guarda("subtitulonotif", "Nova corrida");
        guarda("titulonotifcotacao", "Minetra cotação");
        guarda("subtitulonotifcotacao", "Nova cotação");
        NotificacaoCorridaMototaxi.notCorridaMototaxi("Corrida", "Rua B", app);
        // The tray text is replaced, but the screen still shows the caller's message.
        assertEquals("Rua B", texto(confere(337, "CORRIDAMOTOTAXI", "Minetra", "Nova corrida", CorridaMototaxi.class), R.id.mensagem));
        // Clears the ride notification before the quote is posted so postada sees only one.
        notificationManager.cancelAll();
        NotificacaoSolicitacaoNova.notSolicitacaoNova("Cotação", "Entrega expressa", "77", app);
        assertEquals("Entrega expressa", texto(confere(305, "SOLICITACAONOVA", "Minetra cotação", "Nova cotação", SolicitacaoNova.class), R.id.mensagem));
    }

    @Test
    public void entregaSemCampainhaUsaCanalEntregaN() {
        NotificacaoEntrega.notEntrega("Entrega", "Coleta", "Modal", "", 1, "N", app);
        // "N" picks the ENTREGAN channel instead of ENTREGAS.
        assertEquals("com.minetra.motoboy.ENTREGAN", postada(325).getChannelId());
    }
}
