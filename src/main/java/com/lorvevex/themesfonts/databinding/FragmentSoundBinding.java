/*
 * Typed references to the sound settings screen: volume and vibration seek bars with their value
 * labels, minus and plus buttons, a vibration switch and its row, a dialog container and a list.
 * Views are looked up in the constructor, and inflate is the only way in.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

/**
 * Binding for R.layout.fragment_sound (root LinearLayout).
 */
public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvDialog;

  @NonNull
  public final RecyclerView gradientThemeRV;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llVib;

  @NonNull
  public final SeekBar sbVibration;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final Switch scVibra;

  @NonNull
  public final TextView tvValueVibra;

  @NonNull
  public final TextView tvValueVolume;

  /**
   * Searches the root's subtree for each id once; the fields are final, so views added to the
   * layout later are not picked up.
   */
  private FragmentSoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cvDialog = ViewBindings.findChildViewById(rootView, R.id.cvDialog);
    this.gradientThemeRV = ViewBindings.findChildViewById(rootView, R.id.gradientThemeRV);
    this.ivMinus = ViewBindings.findChildViewById(rootView, R.id.ivMinus);
    this.ivPlus = ViewBindings.findChildViewById(rootView, R.id.ivPlus);
    this.llVib = ViewBindings.findChildViewById(rootView, R.id.llVib);
    this.sbVibration = ViewBindings.findChildViewById(rootView, R.id.sbVibration);
    this.sbVolume = ViewBindings.findChildViewById(rootView, R.id.sbVolume);
    this.scVibra = ViewBindings.findChildViewById(rootView, R.id.scVibra);
    this.tvValueVibra = ViewBindings.findChildViewById(rootView, R.id.tvValueVibra);
    this.tvValueVolume = ViewBindings.findChildViewById(rootView, R.id.tvValueVolume);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and casts the root to LinearLayout, which the layout's root tag must
    // be; the tree stays unattached until the caller adds it.
    return new FragmentSoundBinding((LinearLayout) inflater.inflate(R.layout.fragment_sound, null, false));
  }
}
