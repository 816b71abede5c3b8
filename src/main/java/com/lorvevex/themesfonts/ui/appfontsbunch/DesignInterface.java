/*
 * Contract for a design that reports whether it is upside down.
 */
package com.lorvevex.themesfonts.ui.appfontsbunch;

public interface DesignInterface {
    boolean isUpsideDown();
}
