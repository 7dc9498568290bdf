/*
 * Ride screen that loads tela_servico and shows the "mensagem_servico" extra and the service id
 * from "mensagem_idServico".
 */
package com.minetra.solicitacaoServico;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.minetra.motoboy.R;

/**
 * A motorcycle-taxi ride; shows its message and service id.
 */
public class CorridaMototaxi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read with getStringExtra, so the sender must put it as a String; an int extra
        // under that key would read as null.
        setContentView(R.layout.tela_servico);
        ((TextView) findViewById(R.id.mensagem)).setText(getIntent().getStringExtra("mensagem_servico"));
        ((TextView) findViewById(R.id.idServico)).setText(getIntent().getStringExtra("mensagem_idServico"));
    }
}
