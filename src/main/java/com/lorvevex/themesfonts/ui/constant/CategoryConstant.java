/*
 * Holds the folder and type names shared by the adapters and the theme factory. Each of the six
 * categories has a twin with "Demo" added, which names its thumbnail folder. Mine is "cache", the
 * type string of own keyboards, whose files live in the cache directory.
 */
package com.lorvevex.themesfonts.ui.constant;

public class CategoryConstant {
    public static final String Trending = "Trending";
    public static final String Neon = "Neon";
    public static final String Cute = "Cute";
    public static final String Anime = "Anime";
    public static final String Animal = "Animal";
    public static final String KPop = "KPop";
    public static final String TrendingDemo = "TrendingDemo";
    public static final String NeonDemo = "NeonDemo";
    public static final String CuteDemo = "CuteDemo";
    public static final String AnimeDemo = "AnimeDemo";
    public static final String AnimalDemo = "AnimalDemo";
    public static final String KPopDemo = "KPopDemo";
    public static final String BG_Trending = "BG_Trending";
    public static final String Color = "Color";
    public static final String Gradient = "Gradient";
    public static final String Mine = "cache";
}
