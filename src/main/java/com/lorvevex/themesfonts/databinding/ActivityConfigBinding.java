/*
 * Gives typed references to the views of the activity_config layout: two banners, a config
 * container, and two clickable LinearLayouts, each paired with a TextView. inflate creates the
 * tree and calls bind, which looks up seven required descendants and builds the binding only when
 * all are present. If any is missing, bind throws at the first one and names it.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Hidden behind getRoot so the binding exposes its top-level view only through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final LinearLayout config;

  @NonNull
  public final TextView defTV;

  @NonNull
  public final LinearLayout defaultBtn;

  @NonNull
  public final LinearLayout enableBtn;

  @NonNull
  public final TextView enableTV;

  /**
   * bind is the only caller, so every argument is a view that was actually found.
   */
  private ActivityConfigBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout banner,
      @NonNull RelativeLayout banner1, @NonNull LinearLayout config, @NonNull TextView defTV,
      @NonNull LinearLayout defaultBtn, @NonNull LinearLayout enableBtn,
      @NonNull TextView enableTV) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.config = config;
    this.defTV = defTV;
    this.defaultBtn = defaultBtn;
    this.enableBtn = enableBtn;
    this.enableTV = enableTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not the parent, because attachToRoot is false. Attaching happens
    // explicitly on the next line.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookup order is banner, banner1, config, defTV, defaultBtn, enableBtn, enableTV. A missing
    // defaultBtn, for example, exits with id set to R.id.defaultBtn before enableBtn is searched.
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

      id = R.id.config;
      LinearLayout config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.defTV;
      TextView defTV = ViewBindings.findChildViewById(rootView, id);
      if (defTV == null) {
        break missingId;
      }

      id = R.id.defaultBtn;
      LinearLayout defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.enableBtn;
      LinearLayout enableBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableBtn == null) {
        break missingId;
      }

      id = R.id.enableTV;
      TextView enableTV = ViewBindings.findChildViewById(rootView, id);
      if (enableTV == null) {
        break missingId;
      }

      // Runs only after all seven views were found. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityConfigBinding((RelativeLayout) rootView, banner, banner1, config, defTV,
          defaultBtn, enableBtn, enableTV);
    }
    // Reports the resource name of the first missing view, not its numeric ID, so the failure is
    // readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
