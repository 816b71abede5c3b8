/*
 * Callbacks for button colour and opacity choices; the text colour arrives as a hex string.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IChooseButton {
    void textColor(String textColor);

    void nonTextKeyColor(int nonTextKeyColor);

    void textKeyColor(int textKeyColor);

    void textKeyOpacity(int textKeyOpacity);

    void nonTextKeyOpacity(int nonTextKeyOpacity);
}
