/*
 * A design that is never upside down: isUpsideDown returns false.
 */
package com.lorvevex.themesfonts.ui.appfontsbunch;

public class DefaultStyle implements DesignInterface {
    @Override
    public boolean isUpsideDown() {
        return false;
    }
}
