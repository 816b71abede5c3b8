/*
 * Gives typed access to the activity_intro layout: two banner containers, a ViewPager2, a content
 * TextView, a TextView named btnNext, one ImageView and a LinearLayout. inflate builds the layout
 * and passes the root to bind. bind looks up each child in a fixed order and constructs the
 * binding only when all seven are found; otherwise it throws, naming the first one missing.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevex.themesfonts.R;

public final class ActivityIntroBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout banner;

  public final RelativeLayout banner1;

  /**
   * Typed as a TextView, so bind requires the view under R.id.btnNext to be one.
   */
  public final TextView btnNext;

  public final ImageView ivDot1;

  public final LinearLayout llControl;

  public final TextView tvContent;

  /**
   * The lookup's generic result is checked against ViewPager2 on assignment, so a different widget
   * under this id throws ClassCastException.
   */
  public final ViewPager2 vpContainer;

  private ActivityIntroBinding(RelativeLayout rootView, RelativeLayout banner,
      RelativeLayout banner1, TextView btnNext, ImageView ivDot1, LinearLayout llControl,
      TextView tvContent, ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnNext = btnNext;
    this.ivDot1 = ivDot1;
    this.llControl = llControl;
    this.tvContent = tvContent;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps bind working on the layout's own root; attaching in the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order, so the order of these blocks decides which view is reported
    // when several are absent.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner1;
      RelativeLayout banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // All seven locals are non-null here; the private constructor only copies them into the
      // final fields.
      return new ActivityIntroBinding((RelativeLayout) rootView, banner, banner1, btnNext, ivDot1,
          llControl, tvContent, vpContainer);
    }
    // Runs only after a break, with id holding the last value assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
