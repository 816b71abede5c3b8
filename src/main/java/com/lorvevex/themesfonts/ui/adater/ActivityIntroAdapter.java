/*
 * Three intro pages, each a new IntroPageFragment given its own position through newInstance.
 */
package com.lorvevex.themesfonts.ui.adater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvevex.themesfonts.ui.fragment.IntroPageFragment;

public class ActivityIntroAdapter extends FragmentStateAdapter {

    public ActivityIntroAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return IntroPageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Positions 0 to 2 go to newInstance, so the fragment must handle these three indexes.
        return 3;
    }
}
