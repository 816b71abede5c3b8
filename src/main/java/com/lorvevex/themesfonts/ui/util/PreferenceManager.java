/*
 * Wraps the private "app_preferences" file behind one process-wide instance. init must create that
 * instance before getInstance is used, because getInstance returns null until then. init keeps the
 * application context, so the instance never holds on to an activity. Getters fall back to fixed
 * defaults for absent keys, and setters save with apply.
 */
package com.lorvevex.themesfonts.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences. The keyboard size values start at a normal keyboard: a height of 40 is a
 * key-height scale of 1.0 and a gap of 100 a gap scale of 1.0 in the keyboard service.
 */
public class PreferenceManager {
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Each call replaces the instance; code still holding the old one keeps reading the same file.
     */
    public static void init(Context context) {
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    /**
     * Only the three size keys get non-zero defaults. Any other missing int reads 0; for example,
     * a missing FONT_ID gives 0, which the keyboard view takes as the default typeface.
     */
    public int getInt(String key) {
        int def = 0;
        if (key.equals("keyboard_height")) {
            def = 40;
        } else if (key.equals("keyboard_vertical_gap") || key.equals("keyboard_horizontal_gap")) {
            def = 100;
        }
        return preferences.getInt(key, def);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * A missing float reads 0f, the same as a stored zero.
     */
    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
