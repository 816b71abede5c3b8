/*
 * Names six theme categories as plain constants that carry no data of their own.
 */
package com.lorvevex.themesfonts.ui.models.defaulttheme;

public enum THEME {
    THEME_TRENDING, THEME_NEON, THEME_CUTE, THEME_ANIME, THEME_ANIMAL, THEME_KPOP
}
