/*
 * Gives typed references to the views of the activity_app_home layout so callers avoid repeated ID
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind can also take
 * a tree inflated elsewhere. It finds each of the eleven required child views under the root and
 * hands them, with the root, to the private constructor. The result holds only final references,
 * so it reflects the tree as it was when bind ran.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvevex.themesfonts.R;

public final class ActivityAppHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is how the ViewBinding interface exposes the
   * top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final ImageView bgHome;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvKeyboard;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * when it runs.
   */
  private ActivityAppHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout banner,
      @NonNull RelativeLayout banner1, @NonNull ImageView bgHome, @NonNull FrameLayout content,
      @NonNull AppCompatImageView ivKeyboard, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llSetting,
      @NonNull TextView tvKeyboard, @NonNull TextView tvSetting, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.bgHome = bgHome;
    this.content = content;
    this.ivKeyboard = ivKeyboard;
    this.ivSetting = ivSetting;
    this.llKeyboard = llKeyboard;
    this.llSetting = llSetting;
    this.tvKeyboard = tvKeyboard;
    this.tvSetting = tvSetting;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and leaves the root
    // detached, so the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_app_home, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each step stores its ID in id before testing the lookup, so the order of the checks decides
    // which ID gets reported. For example, if banner is found but banner1 is not, the block exits
    // with id equal to R.id.banner1, and bgHome and the views after it are never searched.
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

      id = R.id.bgHome;
      ImageView bgHome = ViewBindings.findChildViewById(rootView, id);
      if (bgHome == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tvKeyboard;
      TextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityAppHomeBinding((RelativeLayout) rootView, banner, banner1, bgHome, content,
          ivKeyboard, ivSetting, llKeyboard, llSetting, tvKeyboard, tvSetting, vpContainer);
    }
    // Turns the numeric ID into its resource name, of the form package:id/name, so the message
    // names the absent view, such as id/banner1 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
