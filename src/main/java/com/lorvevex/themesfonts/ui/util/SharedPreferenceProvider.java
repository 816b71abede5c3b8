/*
 * Reads the keyboard language from the private "keyboard_preferences" file and gives "eng" when
 * none is stored; this class only reads it.
 */
package com.lorvevex.themesfonts.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceProvider {
    private final SharedPreferences preferences;

    public SharedPreferenceProvider(Context context) {
        preferences = context.getSharedPreferences("keyboard_preferences", Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return preferences.getString("language", "eng");
    }
}
