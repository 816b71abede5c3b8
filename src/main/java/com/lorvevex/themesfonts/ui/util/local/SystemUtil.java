/*
 * Switches the app's language at runtime from a code saved in the app preferences.
 */
package com.lorvevex.themesfonts.ui.util.local;

import android.content.Context;
import android.content.res.Configuration;

import com.lorvevex.themesfonts.ui.util.PreferenceManager;

import java.util.Locale;

public class SystemUtil {
    /**
     * Applies the app language stored under "app_language" by LanguageActivity; without one the
     * system language stays.
     */
    public static void setLocale(Context context) {
        // PreferenceManager.init must have run, since getInstance returns null before that.
        String language = PreferenceManager.getInstance().getString("app_language", "");
        if (language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        // Sets the JVM default too, so Locale-dependent formatting outside the resources follows
        // the same language.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Updates this context's resources in place: only text loaded after this call comes out in
        // the new language, and views already inflated keep their old text.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
