/*
 * Keeps a click count in one lazily created instance; incrementTimes raises it by one per call.
 */
package com.lorvevex.themesfonts.ui.singleton;

public class CreateClickCount {
    private static CreateClickCount instance;
    private int times;

    public static CreateClickCount getInstance() {
        if (instance == null) {
            instance = new CreateClickCount();
        }
        return instance;
    }

    public void incrementTimes() {
        times++;
    }
}
