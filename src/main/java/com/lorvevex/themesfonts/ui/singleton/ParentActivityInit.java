/*
 * Keeps one Activity in a lazily created, process-wide holder that other classes reach through
 * getInstance. It is null until setActivity is called and stays until it is replaced.
 */
package com.lorvevex.themesfonts.ui.singleton;

import android.app.Activity;

/**
 * The customization activity, for its tab fragments.
 */
public class ParentActivityInit {
    private static ParentActivityInit instance;
    private Activity activity;

    public static ParentActivityInit getInstance() {
        if (instance == null) {
            instance = new ParentActivityInit();
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
