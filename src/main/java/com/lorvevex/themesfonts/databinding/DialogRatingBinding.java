/*
 * Gives typed access to the rating dialog's views: two buttons, a reaction image and a rating bar.
 * bind finds them all in one step from an inflated root.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class DialogRatingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOkay;

  public final ImageView ivReaction;

  public final RatingBar rbRate;

  /**
   * Only stores the references; every lookup happens in bind before this constructor runs.
   */
  private DialogRatingBinding(LinearLayout rootView, TextView btnCancel, TextView btnOkay,
      ImageView ivReaction, RatingBar rbRate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.ivReaction = ivReaction;
    this.rbRate = rbRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Each child is found by id below the root before construction. The root must be the layout's
    // LinearLayout, or the cast throws ClassCastException.
    return new DialogRatingBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.btnCancel),
        ViewBindings.findChildViewById(rootView, R.id.btnOkay),
        ViewBindings.findChildViewById(rootView, R.id.ivReaction),
        ViewBindings.findChildViewById(rootView, R.id.rbRate));
  }
}
