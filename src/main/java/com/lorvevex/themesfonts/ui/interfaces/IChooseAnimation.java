/*
 * Callback that receives the drawable id of the chosen touch animation.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IChooseAnimation {
    void chooseAnimation(int animation);
}
