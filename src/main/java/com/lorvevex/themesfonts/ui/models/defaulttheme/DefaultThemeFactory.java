/*
 * Maps a category folder name to its DefaultTheme with a switch on the CategoryConstant strings;
 * the name argument does not change the result.
 */
package com.lorvevex.themesfonts.ui.models.defaulttheme;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.constant.CategoryConstant;

public class DefaultThemeFactory {
    /**
     * The theme of a bundled category; null for an own keyboard (folder "cache") or any other
     * folder.
     */
    public static DefaultTheme createTheme(String folder, String name) {
        // A switch on a String throws NullPointerException for a null folder, and the match is
        // exact and case-sensitive, so "neon" falls to the default case.
        switch (folder) {
            case CategoryConstant.Trending:
                // Trending gets a fully transparent strip (alpha 00), while the others use alpha
                // 0x66, about 40%, over black or white.
                return new DefaultTheme(THEME.THEME_TRENDING, R.color.white, 0x00000000);
            case CategoryConstant.Neon:
                return new DefaultTheme(THEME.THEME_NEON, R.color.light_blue, 0x66000000);
            case CategoryConstant.Cute:
                return new DefaultTheme(THEME.THEME_CUTE, R.color.purple, 0x66FFFFFF);
            case CategoryConstant.Anime:
                return new DefaultTheme(THEME.THEME_ANIME, R.color.white, 0x66000000);
            case CategoryConstant.Animal:
                return new DefaultTheme(THEME.THEME_ANIMAL, R.color.text_color, 0x66FFFFFF);
            case CategoryConstant.KPop:
                return new DefaultTheme(THEME.THEME_KPOP, R.color.purple1, 0x66000000);
            default:
                return null;
        }
    }
}
