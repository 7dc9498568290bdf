/*
 * Holds the client name in a static field, so every instance returns the same value.
 */
package com.minetra.configuracao;

/**
 * The client that this build is made for; the notification sounds depend on it.
 */
public class ConfiguracaoCliente {
    private static String nomeCliente = "minetramotoboy";

    public String getNomeCliente() {
        return nomeCliente;
    }
}
