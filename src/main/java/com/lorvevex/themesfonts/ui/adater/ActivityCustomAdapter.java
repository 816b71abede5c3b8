/*
 * Serves five fixed pages to a ViewPager2 and exposes each page's fragment through a getter, so
 * the editor can reach a tab directly. The array order in createFragment sets the tab order:
 * background, buttons, font, animation, sound.
 */
package com.lorvevex.themesfonts.ui.adater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvevex.themesfonts.ui.fragment.AnimationFragment;
import com.lorvevex.themesfonts.ui.fragment.ButtonFragment;
import com.lorvevex.themesfonts.ui.fragment.EditBackgroundFragment;
import com.lorvevex.themesfonts.ui.fragment.FontCustomFragment;
import com.lorvevex.themesfonts.ui.fragment.SoundFragment;

/**
 * The editor's five tabs. The fragments are made up front because the activity wires them right
 * after setAdapter; the pager gets these same instances.
 */
public class ActivityCustomAdapter extends FragmentStateAdapter {
    EditBackgroundFragment editBackgroundFragment = new EditBackgroundFragment();
    ButtonFragment buttonFragment = new ButtonFragment();
    FontCustomFragment fontCustomFragment = new FontCustomFragment();
    AnimationFragment animationFragment = new AnimationFragment();
    SoundFragment soundFragment = new SoundFragment();

    public ActivityCustomAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Builds the array on each call and indexes it by position: 0 is the background tab and 4
        // the sound tab. Positions outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        return new Fragment[]{editBackgroundFragment, buttonFragment, fontCustomFragment, animationFragment, soundFragment}[position];
    }

    @Override
    public int getItemCount() {
        // Must match the array length in createFragment.
        return 5;
    }

    public EditBackgroundFragment getEditBackgroundFragment() {
        return editBackgroundFragment;
    }

    public ButtonFragment getButtonFragment() {
        return buttonFragment;
    }

    public FontCustomFragment getFontCustomFragment() {
        return fontCustomFragment;
    }

    public AnimationFragment getAnimationFragment() {
        return animationFragment;
    }

    public SoundFragment getSoundFragment() {
        return soundFragment;
    }
}
