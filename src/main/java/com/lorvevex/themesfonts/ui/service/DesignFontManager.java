/*
 * Hands out the app's font styles from a static array that holds a single DefaultStyle, so the
 * initial font and the current font are the same entry. setContext keeps a context in a static
 * field.
 */
package com.lorvevex.themesfonts.ui.service;

import android.content.Context;

import com.lorvevex.themesfonts.ui.appfontsbunch.DefaultStyle;
import com.lorvevex.themesfonts.ui.appfontsbunch.DesignInterface;

public class DesignFontManager {
    /**
     * getFontOrder returns this array itself, so a caller that writes into it also changes what
     * getInitialFont and getCurrentFont return.
     */
    private static final DesignInterface[] fontOrder = {new DefaultStyle()};
    private static Context context;

    public static void setContext(Context context) {
        DesignFontManager.context = context;
    }

    public static DesignInterface getInitialFont() {
        return fontOrder[0];
    }

    public static DesignInterface[] getFontOrder() {
        return fontOrder;
    }

    public static DesignInterface getCurrentFont() {
        return fontOrder[0];
    }
}
