/*
 * Callbacks for the sound id, the volume, the vibration length and vibration on or off.
 */
package com.lorvevex.themesfonts.ui.interfaces;

public interface IChooseSound {
    void chooseSound(int sound);

    void volume(float volume);

    void vibeMs(float vibeMs);

    void isVibe(boolean vibe);
}
