/*
 * Typed access to the settings screen: three text entries and five switches under a LinearLayout
 * root. inflate creates the layout and then goes through bind, so both ways of getting a binding
 * find the views in exactly the same manner.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class FragmentSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView generalSetting;

  public final TextView inputLanguage;

  public final TextView keyboardLayout;

  public final Switch scAutoAddSpace;

  public final Switch scAutoCap;

  public final Switch scControl;

  public final Switch scFont;

  public final Switch scNumeric;

  /**
   * Only stores the references; all lookups are done in bind.
   */
  private FragmentSettingBinding(LinearLayout rootView, TextView generalSetting,
      TextView inputLanguage, TextView keyboardLayout, Switch scAutoAddSpace, Switch scAutoCap,
      Switch scControl, Switch scFont, Switch scNumeric) {
    this.rootView = rootView;
    this.generalSetting = generalSetting;
    this.inputLanguage = inputLanguage;
    this.keyboardLayout = keyboardLayout;
    this.scAutoAddSpace = scAutoAddSpace;
    this.scAutoCap = scAutoCap;
    this.scControl = scControl;
    this.scFont = scFont;
    this.scNumeric = scNumeric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back unattached and the caller must add it to a
    // container.
    return bind(inflater.inflate(R.layout.fragment_setting, null, false));
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each child is found by id inside the root. The cast requires the layout's root to be a
    // LinearLayout, otherwise ClassCastException is thrown before any lookup.
    return new FragmentSettingBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.generalSetting),
        ViewBindings.findChildViewById(rootView, R.id.inputLanguage),
        ViewBindings.findChildViewById(rootView, R.id.keyboardLayout),
        ViewBindings.findChildViewById(rootView, R.id.scAutoAddSpace),
        ViewBindings.findChildViewById(rootView, R.id.scAutoCap),
        ViewBindings.findChildViewById(rootView, R.id.scControl),
        ViewBindings.findChildViewById(rootView, R.id.scFont),
        ViewBindings.findChildViewById(rootView, R.id.scNumeric));
  }
}
