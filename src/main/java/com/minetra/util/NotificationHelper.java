/*
 * Looks up a stored setting by key through the package's own preferences reader, which it builds
 * once from the given Context.
 */
package com.minetra.util;

import android.content.Context;

/**
 * Reads the stored sound settings ("channel..." keys) of the notifications.
 */
public class NotificationHelper {
    /**
     * This is com.minetra.util.SharedPreferences, not Android's interface of the same name,
     * because the class sits in the same package.
     */
    private final SharedPreferences sharedPreferences;

    public NotificationHelper(Context mContext) {
        sharedPreferences = new SharedPreferences(mContext);
    }

    /** The stored value, or the "" default itself when there is none. */
    public String getSharedPreferences(String chave) {
        return sharedPreferences.RecuperaPreferencias(chave);
    }
}
