/*
 * Runs one static call from com.minetra.notificacao, reflectively, with the Robolectric
 * application, then prints every tray notification and its sound. It taps the last notification,
 * prints which screens were started, and builds the top screen to print each of its text views.
 * Without a call it opens the launcher screen with the first value as its message.
 */
package com.minetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * The start of the app here, where Robolectric is the Android host (there is no device). It does
 * the host's part and no more: it calls one entry point of com.minetra.notificacao with the app's
 * Context, as the full app's message handler would, prints what the tray shows, taps the
 * notification and prints the screen that opens. Without a call it starts the launcher screen.
 * Its name keeps the test run from picking it up; README.md shows how to run it:
 * -Dchamada=Classe.metodo, -Dvalores="the call's values, split by ;", -Dapi=25 for a device below 26.
 */
@RunWith(RobolectricTestRunner.class)
public class Exemplo {

    @Test
    public void executa() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides SDK_INT with -Dapi when given; otherwise it keeps the runtime's value, which
        // decides whether the code under test uses channels.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Integer.getInteger("api", Build.VERSION.SDK_INT));
        String chamada = System.getProperty("chamada", "");
        // The -1 limit keeps trailing empty fields, so "a;b;" yields three values and a blank last
        // argument is still passed. split always returns at least one element, so valores[0]
        // exists.
        String[] valores = System.getProperty("valores", "").split(";", -1);
        Intent tela;
        if (chamada.isEmpty()) {
            // The launcher intent carries the first value as "mensagem_recebida", the extra
            // MainActivity shows.
            tela = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("mensagem_recebida", valores[0]);
        } else {
            // "NotificacaoEntrega.notEntrega" splits into a class name and a method name; a value
            // without a dot leaves partes[1] out of range.
            String[] partes = chamada.split("\\.");
            Method metodo = null;
            // Matches by name only; if several public methods share it, the last one getMethods
            // lists is kept, and its parameter types drive the argument building.
            for (Method m : Class.forName("com.minetra.notificacao." + partes[0]).getMethods()) {
                if (m.getName().equals(partes[1])) metodo = m;
            }
            Class<?>[] tipos = metodo.getParameterTypes();
            Object[] argumentos = new Object[tipos.length];
            // Context parameters get the application and consume no value; int parameters parse
            // the next value; every other parameter takes the next value as a String. For
            // notEntrega, "Entrega;Coleta;Modal;Frágil;3;S" fills six arguments, 3 becomes an
            // Integer, and the Context gets the app.
            for (int i = 0, v = 0; i < tipos.length; i++) {
                argumentos[i] = tipos[i] == Context.class ? app : tipos[i] == int.class ? Integer.valueOf(valores[v++]) : valores[v++];
            }
            // The null receiver means the method must be static.
            metodo.invoke(null, argumentos);

            NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notificacao = null;
            // Prints every active notification; after the loop notificacao holds the last one
            // listed, which is the one tapped.
            for (StatusBarNotification postada : notificationManager.getActiveNotifications()) {
                notificacao = postada.getNotification();
                String canal = notificacao.getChannelId();
                // Below API 26 the channel id is null, so the sound is read from the notification
                // itself; otherwise it is read from the channel.
                System.out.println("Bandeja: id " + postada.getId() + ", canal " + canal
                        + ", título \"" + notificacao.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + "\", texto \"" + notificacao.extras.getCharSequence(Notification.EXTRA_TEXT)
                        + "\", som " + (canal == null ? notificacao.sound : notificationManager.getNotificationChannel(canal).getSound()));
            }
            // Sending the content intent stands in for tapping the notification.
            notificacao.contentIntent.send();
            // The first started activity is the screen on top; any that follow were started under
            // it.
            tela = shadowOf(app).getNextStartedActivity();
            for (Intent abaixo; (abaixo = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("Abaixo da tela, na pilha: " + abaixo.getComponent().getClassName());
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(tela.getComponent().getClassName());
        // Building with the intent hands its extras to onCreate; setup runs the lifecycle through
        // resume.
        Activity activity = Robolectric.buildActivity(classe, tela).setup().get();
        System.out.println("Tela: " + classe.getName());
        // The first child of the content view is the root inflated by setContentView.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // Every child must be a TextView with an id resource, or the cast or the name lookup
            // throws.
            System.out.println("  " + activity.getResources().getResourceEntryName(view.getId()) + ": \"" + ((TextView) view).getText() + "\"");
        }
    }
}
