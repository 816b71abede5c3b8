/*
 * Callbacks for the background path and name, the opacity and the brightness.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IEditBackground {
    void chooseBackground(String pathBackground, String filename);

    void seekOpacity(int opacity);

    void seekBrightness(int brightness);
}
