/*
 * Screen that loads the shared message layout and puts the opening intent's "mensagem_recebida"
 * extra into its single message view.
 */
package com.minetra.mensagemInformativa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.minetra.motoboy.R;

/**
 * Shows an informational or error message.
 */
public class MensagemInformativa extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup finds no view to fill.
        setContentView(R.layout.tela_mensagem);
        ((TextView) findViewById(R.id.mensagem)).setText(getIntent().getStringExtra("mensagem_recebida"));
    }
}
