/*
 * Reads and writes boolean flags in the private "key_data" preferences file. A key never written
 * reads as false, and putBoolean saves with apply, which writes to disk in the background.
 */
package com.lorvevex.themesfonts.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyDataHolder {
    private final SharedPreferences preferences;

    public KeyDataHolder(Context context) {
        preferences = context.getSharedPreferences("key_data", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
