/*
 * Screen that loads the shared message layout and fills its message view from the intent's
 * "mensagem_servico" extra, not from "mensagem_recebida" as the other message screens do.
 */
package com.minetra.motoboy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The deliveries screen; shows the message of the delivery notification.
 */
public class ListarEntregas extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_mensagem);
        ((TextView) findViewById(R.id.mensagem)).setText(getIntent().getStringExtra("mensagem_servico"));
    }
}
