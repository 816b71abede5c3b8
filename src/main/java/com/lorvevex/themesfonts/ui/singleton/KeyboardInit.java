/*
 * Holds the settings of the own keyboard being built in one lazily created, process-wide object.
 * The private constructor runs resetInit, so the first getInstance yields a keyboard in its start
 * state. Later resetInit calls return that same object to the start state instead of making a new
 * one. Each field is read and written through a plain getter and setter with no checks, so any
 * value a caller sets is kept as given.
 */
package com.lorvevex.themesfonts.ui.singleton;

import com.lorvevex.themesfonts.ui.widget.DesignFontsKeyboardPreview;

/**
 * The own keyboard being edited in CustomizationActivity; resetInit starts a new one.
 */
public class KeyboardInit {
    private static KeyboardInit instance;

    private String name;
    private String font;
    private String photo;
    /**
     * Kept as a colour string, unlike the two key colours below, which are packed ARGB ints; the
     * preview's setTextColor parses it with Color.parseColor.
     */
    private String textColor;
    private int textKeyColor;
    private int nonTextKeyColor;
    /**
     * Read as a percent: the preview scales it by 255 / 100 into an alpha, so the start value 85
     * gives 216.
     */
    private int textKeyOpacity;
    private int nonTextKeyOpacity;
    /**
     * An R.font resource id for the preview's setFontId, where 0 selects the default typeface.
     */
    private int fontID;
    /**
     * Label size in sp; the preview converts it to pixels with the display metrics.
     */
    private float buttonSize;
    private int animation;
    private int sound;
    private float volume;
    private int vibrationMs;
    private boolean vibration;
    private String fontKeyboard;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private KeyboardInit() {
        resetInit();
    }

    /**
     * Creates the object on the first call and returns that same object on every later call, so
     * all callers edit one shared keyboard.
     */
    public static KeyboardInit getInstance() {
        if (instance == null) {
            instance = new KeyboardInit();
        }
        return instance;
    }

    /**
     * Works in place, so every holder of the instance sees the reset. Strings become empty rather
     * than null, which lets callers compare them without null checks.
     */
    public void resetInit() {
        name = "";
        font = "";
        photo = "";
        // A new keyboard starts as the editor's preview and its Sound tab (volume 50, 50 ms) show it.
        textColor = DesignFontsKeyboardPreview.TEXT_COLOR;
        textKeyColor = DesignFontsKeyboardPreview.TEXT_KEY_COLOR;
        nonTextKeyColor = DesignFontsKeyboardPreview.NON_TEXT_KEY_COLOR;
        textKeyOpacity = DesignFontsKeyboardPreview.OPACITY;
        nonTextKeyOpacity = DesignFontsKeyboardPreview.OPACITY;
        fontID = 0;
        buttonSize = DesignFontsKeyboardPreview.TEXT_SIZE;
        animation = 0;
        sound = 0;
        volume = 0.5f;
        vibrationMs = 50;
        // Vibration starts off, while vibrationMs already holds a length for when it is turned on.
        vibration = false;
        fontKeyboard = "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextKeyColor() {
        return textKeyColor;
    }

    public void setTextKeyColor(int textKeyColor) {
        this.textKeyColor = textKeyColor;
    }

    public int getNonTextKeyColor() {
        return nonTextKeyColor;
    }

    public void setNonTextKeyColor(int nonTextKeyColor) {
        this.nonTextKeyColor = nonTextKeyColor;
    }

    public int getTextKeyOpacity() {
        return textKeyOpacity;
    }

    public void setTextKeyOpacity(int textKeyOpacity) {
        this.textKeyOpacity = textKeyOpacity;
    }

    public int getNonTextKeyOpacity() {
        return nonTextKeyOpacity;
    }

    public void setNonTextKeyOpacity(int nonTextKeyOpacity) {
        this.nonTextKeyOpacity = nonTextKeyOpacity;
    }

    public int getFontID() {
        return fontID;
    }

    public void setFontID(int fontID) {
        this.fontID = fontID;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public void setButtonSize(float buttonSize) {
        this.buttonSize = buttonSize;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getVibrationMs() {
        return vibrationMs;
    }

    public void setVibrationMs(int vibrationMs) {
        this.vibrationMs = vibrationMs;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public String getFontKeyboard() {
        return fontKeyboard;
    }

    public void setFontKeyboard(String fontKeyboard) {
        this.fontKeyboard = fontKeyboard;
    }
}
