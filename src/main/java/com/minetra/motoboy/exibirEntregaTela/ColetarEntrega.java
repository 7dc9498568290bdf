/*
 * Screen for a delivery pickup that loads tela_entrega and fills two views from the intent: the
 * message from "mensagem_servico" and the urgent note from "mensagem_urgente".
 */
package com.minetra.motoboy.exibirEntregaTela;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.minetra.motoboy.R;

/**
 * Collects a delivery; shows the delivery's message and its urgent note.
 */
public class ColetarEntrega extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tela_entrega must contain both the mensagem and mensagemUrgente views, and each extra
        // fills its own view.
        setContentView(R.layout.tela_entrega);
        ((TextView) findViewById(R.id.mensagem)).setText(getIntent().getStringExtra("mensagem_servico"));
        ((TextView) findViewById(R.id.mensagemUrgente)).setText(getIntent().getStringExtra("mensagem_urgente"));
    }
}
