/*
 * A background file name with a selected flag that can change; the name is fixed when the object
 * is built, while setSelected changes the selection.
 */
package com.lorvevex.themesfonts.ui.models;

public class Background {
    private final String filename;
    private boolean selected;

    public Background(String filename, boolean selected) {
        this.filename = filename;
        this.selected = selected;
    }

    public String getFilename() {
        return filename;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
