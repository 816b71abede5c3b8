/*
 * Sets up the shared PreferenceManager once, when the process starts and before any activity is
 * created.
 */
package com.lorvevex.themesfonts;

import android.app.Application;

import com.lorvevex.themesfonts.ui.util.PreferenceManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
