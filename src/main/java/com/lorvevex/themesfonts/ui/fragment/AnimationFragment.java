/*
 * Builds its view in code as a four-column grid of the ANIMATIONS images through ChoiceAdapter.
 * Picking one stores the drawable id in the shared KeyboardInit and then reports it to the
 * IChooseAnimation given through setiChooseAnimation, which must be set before the grid is tapped.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.adater.ChoiceAdapter;
import com.lorvevex.themesfonts.ui.interfaces.IChooseAnimation;
import com.lorvevex.themesfonts.ui.singleton.KeyboardInit;

/**
 * Touch animation tab: a grid of the animation images; the chosen one plays on key touches.
 */
public class AnimationFragment extends Fragment {
    static final int[] ANIMATIONS = {R.drawable.touch_anim1, R.drawable.touch_anim2, R.drawable.touch_anim3};
    IChooseAnimation iChooseAnimation;

    public void setiChooseAnimation(IChooseAnimation iChooseAnimation) {
        this.iChooseAnimation = iChooseAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        recyclerView.setAdapter(new ChoiceAdapter(ANIMATIONS, ChoiceAdapter.IMAGE, animation -> {
            // KeyboardInit is written first, so when chooseAnimation runs its receiver already
            // finds the new animation there.
            KeyboardInit.getInstance().setAnimation(animation);
            iChooseAnimation.chooseAnimation(animation);
        }));
        return recyclerView;
    }
}
