/*
 * Callbacks for the chosen font resource id and the key text size.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IChooseFont {
    void setFontId(int id);

    void setTextSize(float buttonSize);
}
