/*
 * Shows one intro page: newInstance stores a position argument, and onCreateView shows PICTURES at
 * that index in an ImageView built in code, so the position must be 0, 1 or 2.
 */
package com.lorvevex.themesfonts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lorvevex.themesfonts.R;

public class IntroPageFragment extends Fragment {
    private static final int[] PICTURES = {R.drawable.iv_intro1, R.drawable.iv_intro2, R.drawable.iv_intro3};

    public static IntroPageFragment newInstance(int position) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        // requireArguments throws when the fragment was not made through newInstance or given
        // arguments in some other way.
        imageView.setImageResource(PICTURES[requireArguments().getInt("position")]);
        return imageView;
    }
}
