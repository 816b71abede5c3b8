/*
 * Returns the entry names inside one asset folder as a mutable list, or an empty list when listing
 * throws IOException.
 */
package com.lorvevex.themesfonts.themes;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
    public static List<String> getFromAssets(Context context, String assetFolder) {
        try {
            return new ArrayList<>(Arrays.asList(context.getAssets().list(assetFolder)));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
