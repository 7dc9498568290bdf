/*
 * Launcher screen: loads the shared message layout and shows the intent's "mensagem_recebida"
 * extra, which the tests add to the launch intent.
 */
package com.minetra.motoboy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The app's start; shows the message that a notification hands it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_mensagem);
        ((TextView) findViewById(R.id.mensagem)).setText(getIntent().getStringExtra("mensagem_recebida"));
    }
}
