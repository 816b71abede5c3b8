/*
 * Binds the activity_keyboard_test layout: an EditText, a NestedScrollView, a CardView, four
 * ImageViews, a header TextView and two RelativeLayout banners under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which looks up the ten children in order
 * and throws a NullPointerException naming the first absent one. Callers of either entry point
 * therefore get a binding whose view fields are all non-null.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class ActivityKeyboardTestBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout banner;

  public final RelativeLayout banner1;

  public final EditText etTest;

  public final ImageView ivBack;

  public final ImageView ivBackground;

  public final ImageView ivClose;

  public final ImageView ivHome;

  /**
   * llShare here is a CardView, unlike the LinearLayout of the same name in
   * ActivityGeneralSettingsBinding, so code shared between the two screens cannot treat both
   * fields as one type.
   */
  public final CardView llShare;

  /**
   * nsRoot is a child found under the root, not the root itself, which bind casts to
   * RelativeLayout; getRoot returns that outer layout.
   */
  public final NestedScrollView nsRoot;

  public final TextView tvHeader;

  /**
   * Private; bind is the only caller, after every argument has been null-checked.
   */
  private ActivityKeyboardTestBinding(RelativeLayout rootView, RelativeLayout banner,
      RelativeLayout banner1, EditText etTest, ImageView ivBack, ImageView ivBackground,
      ImageView ivClose, ImageView ivHome, CardView llShare, NestedScrollView nsRoot,
      TextView tvHeader) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.etTest = etTest;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llShare = llShare;
    this.nsRoot = nsRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, typed as RelativeLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params for that parent type without
    // adding it yet.
    View root = inflater.inflate(R.layout.activity_keyboard_test, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Ten sequential checks share this one exit; the order of the blocks decides which id is
    // reported when several views are absent.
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

      id = R.id.etTest;
      EditText etTest = ViewBindings.findChildViewById(rootView, id);
      if (etTest == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.llShare;
      CardView llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nsRoot;
      NestedScrollView nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view of the expected type.
      return new ActivityKeyboardTestBinding((RelativeLayout) rootView, banner, banner1, etTest,
          ivBack, ivBackground, ivClose, ivHome, llShare, nsRoot, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in getResourceName's package:id/name form, for
    // example the etTest entry when etTest is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
