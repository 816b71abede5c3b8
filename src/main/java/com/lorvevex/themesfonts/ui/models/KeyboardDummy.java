package com.lorvevex.themesfonts.ui.models;

/**
 * A theme shown in a grid: a bundled one (type = its category) or an own keyboard.
 */
public class KeyboardDummy {
    private final String name;
    private final String type;
    private final boolean isCreated;

    public KeyboardDummy(String name, String type, boolean isCreated) {
        this.name = name;
        this.type = type;
        this.isCreated = isCreated;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
