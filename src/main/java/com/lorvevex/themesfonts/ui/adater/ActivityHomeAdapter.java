/*
 * Two-page pager for the home screen: page 0 is the keyboard gallery and any other position is
 * settings. Each call creates a new fragment.
 */
package com.lorvevex.themesfonts.ui.adater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvevex.themesfonts.ui.fragment.KeyBoardFragment;
import com.lorvevex.themesfonts.ui.fragment.SettingFragment;

public class ActivityHomeAdapter extends FragmentStateAdapter {

    public ActivityHomeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new KeyBoardFragment();
        }
        // Every position other than 0 falls here; the count of 2 limits that to position 1.
        return new SettingFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
