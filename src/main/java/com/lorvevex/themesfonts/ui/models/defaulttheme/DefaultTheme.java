package com.lorvevex.themesfonts.ui.models.defaulttheme;

/**
 * The look of a bundled category: the tint of the strip's icons (a colour resource) and the
 * strip's background (a colour value).
 */
public class DefaultTheme {
    private final THEME themeName;
    private final int mainColor;
    private final int horizontalBarColor;

    public DefaultTheme(THEME themeName, int mainColor, int horizontalBarColor) {
        this.themeName = themeName;
        this.mainColor = mainColor;
        this.horizontalBarColor = horizontalBarColor;
    }

    public THEME getThemeName() {
        return themeName;
    }

    public int getMainColor() {
        return mainColor;
    }

    public int getHorizontalBarColor() {
        return horizontalBarColor;
    }
}
