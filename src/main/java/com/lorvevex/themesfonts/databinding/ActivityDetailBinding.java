/*
 * Binds the activity_detail layout. It inflates or accepts a RelativeLayout-rooted view tree and
 * collects fourteen child views by id into final fields, among them a ProgressBar, an
 * AnimatedRecyclerView and a DesignFontsKeyboardPreview. Both inflate methods delegate to bind,
 * which checks each id in declaration order and throws a NullPointerException naming the first one
 * it cannot find. As a result, a returned instance always has every field set.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.widget.AnimatedRecyclerView;
import com.lorvevex.themesfonts.ui.widget.DesignFontsKeyboardPreview;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView dummyBgIV;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final DesignFontsKeyboardPreview keyboardView;

  /**
   * Held as a plain FrameLayout; bind assigns whatever view carries R.id.nsRoot to that type.
   */
  @NonNull
  public final FrameLayout nsRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AnimatedRecyclerView rcvKeyboard;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvState;

  /**
   * Reachable only from bind, after all fourteen views were found.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout banner,
      @NonNull RelativeLayout banner1, @NonNull ImageView blur, @NonNull LinearLayout btnNext,
      @NonNull ImageView dummyBgIV, @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull DesignFontsKeyboardPreview keyboardView, @NonNull FrameLayout nsRoot,
      @NonNull ProgressBar pbLoading, @NonNull AnimatedRecyclerView rcvKeyboard,
      @NonNull TextView tvHeader, @NonNull TextView tvRelated, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.blur = blur;
    this.btnNext = btnNext;
    this.dummyBgIV = dummyBgIV;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.keyboardView = keyboardView;
    this.nsRoot = nsRoot;
    this.pbLoading = pbLoading;
    this.rcvKeyboard = rcvKeyboard;
    this.tvHeader = tvHeader;
    this.tvRelated = tvRelated;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params based on parent, while
    // the inflater's return value stays the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so the code after
    // the block always knows which id was missing.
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

      id = R.id.blur;
      ImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dummyBgIV;
      ImageView dummyBgIV = ViewBindings.findChildViewById(rootView, id);
      if (dummyBgIV == null) {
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

      // Here the preview is looked up under R.id.keyboardView, which is a separate id from
      // keyboard_view used by the customization layout.
      id = R.id.keyboardView;
      DesignFontsKeyboardPreview keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.nsRoot;
      FrameLayout nsRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The result is assigned to AnimatedRecyclerView, so the view with this id must be that
      // class or a subclass; otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      id = R.id.rcvKeyboard;
      AnimatedRecyclerView rcvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rcvKeyboard == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRelated;
      TextView tvRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout.
      return new ActivityDetailBinding((RelativeLayout) rootView, banner, banner1, blur, btnNext,
          dummyBgIV, ivBack, ivBackground, keyboardView, nsRoot, pbLoading, rcvKeyboard, tvHeader,
          tvRelated, tvState);
    }
    // Example: if tvState were the only missing view, the thirteen earlier lookups pass, id stays
    // at R.id.tvState, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
