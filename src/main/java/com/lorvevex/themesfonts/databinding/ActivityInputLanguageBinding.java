/*
 * Binds the activity_input_language layout to four typed view fields plus its RelativeLayout root.
 * inflate creates the tree from the layout resource and delegates to bind, which resolves banner,
 * banner1, ivBack and tvHeader in that order and only then calls the private constructor, so a
 * returned binding never holds a null view.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class ActivityInputLanguageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout banner;

  public final RelativeLayout banner1;

  public final ImageView ivBack;

  public final TextView tvHeader;

  private ActivityInputLanguageBinding(RelativeLayout rootView, RelativeLayout banner,
      RelativeLayout banner1, ImageView ivBack, TextView tvHeader) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the root is added below only when requested, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_input_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns the four null checks into one exit: any break lands at the error
    // path with id set to the view that was not found.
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityInputLanguageBinding((RelativeLayout) rootView, banner, banner1, ivBack,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name from
    // getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
