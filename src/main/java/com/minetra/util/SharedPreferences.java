/*
 * Reads string settings by key from the default preferences of the given Context, fetching that
 * preferences object again on every read.
 */
package com.minetra.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings, read from its default SharedPreferences.
 */
public class SharedPreferences {
    private final Context mContext;

    public SharedPreferences(Context mContext) {
        this.mContext = mContext;
    }

    /** The string stored under chave, or "" when there is none. */
    public String RecuperaPreferencias(String chave) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(chave, "");
    }
}
