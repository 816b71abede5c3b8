/*
 * Save callback whose flag tells whether the steps so far succeeded.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IClickSave {
    void save(boolean b);
}
