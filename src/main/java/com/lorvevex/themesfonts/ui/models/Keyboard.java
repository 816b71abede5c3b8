/*
 * Holds the settings of one own keyboard as plain fields. Name and font are given to the
 * constructor and have no setters, so they cannot change afterwards. Every other field has a
 * getter and a setter and keeps Java's default value until it is set.
 */
package com.lorvevex.themesfonts.ui.models;

/**
 * A saved own keyboard. Its name is the name of its background file in the cache.
 */
public class Keyboard {
    private String name;
    private String font;
    private float buttonSize;
    private int sound;
    private boolean vibration;
    private float volumeSound;
    private int volumeVibration;
    private String fontKeyboard;
    private int fontID;
    private int animation;
    /**
     * The text colour is held as a string, while the key and non-key colours beside it are ints.
     */
    private String textColor;
    private int textKeyColor;
    private int nonTextKeyColor;
    private int textKeyOpacity;
    private int nonTextKeyOpacity;

    /**
     * Only name and font are required; a keyboard built here has sound 0, no vibration, button
     * size 0, zero opacities and a null text colour until the setters run.
     */
    public Keyboard(String name, String font) {
        this.name = name;
        this.font = font;
    }

    public String getName() {
        // The name also names the background file, so two keyboards with the same name share one
        // file.
        return name;
    }

    public String getFont() {
        return font;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public void setButtonSize(float buttonSize) {
        this.buttonSize = buttonSize;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public float getVolumeSound() {
        return volumeSound;
    }

    public void setVolumeSound(float volumeSound) {
        this.volumeSound = volumeSound;
    }

    public int getVolumeVibration() {
        return volumeVibration;
    }

    public void setVolumeVibration(int volumeVibration) {
        this.volumeVibration = volumeVibration;
    }

    public String getFontKeyboard() {
        return fontKeyboard;
    }

    public void setFontKeyboard(String fontKeyboard) {
        this.fontKeyboard = fontKeyboard;
    }

    public int getFontID() {
        return fontID;
    }

    public void setFontID(int fontID) {
        this.fontID = fontID;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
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
}
