/*
 * Binds the activity_fancy_font layout, whose root is a LinearLayout, to five typed views: a
 * RecyclerView, two ImageViews, a SeekBar and a TextView. The inflate methods inflate without
 * attaching and optionally add the root to the parent. bind then resolves each id in order and
 * throws on the first one that is absent.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class ActivityFancyFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gradientThemeRV;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final SeekBar sbTextsize;

  @NonNull
  public final TextView tvValueSize;

  private ActivityFancyFontBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gradientThemeRV, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull SeekBar sbTextsize, @NonNull TextView tvValueSize) {
    this.rootView = rootView;
    this.gradientThemeRV = gradientThemeRV;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.sbTextsize = sbTextsize;
    this.tvValueSize = tvValueSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFancyFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFancyFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's own LinearLayout
    // root, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_fancy_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFancyFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view the break leaves id at that view's id. For example, a layout lacking
    // ivPlus stops after gradientThemeRV and ivMinus are found, and the error names ivPlus.
    missingId: {
      id = R.id.gradientThemeRV;
      RecyclerView gradientThemeRV = ViewBindings.findChildViewById(rootView, id);
      if (gradientThemeRV == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.sbTextsize;
      SeekBar sbTextsize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextsize == null) {
        break missingId;
      }

      id = R.id.tvValueSize;
      TextView tvValueSize = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the RelativeLayout roots of the other activity
      // bindings in this package.
      return new ActivityFancyFontBinding((LinearLayout) rootView, gradientThemeRV, ivMinus, ivPlus,
          sbTextsize, tvValueSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
