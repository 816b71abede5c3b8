/*
 * Holds typed references to the views of the activity_general_settings layout. Callers get an
 * instance either from inflate, which builds the layout from the resource and hands its root to
 * bind, or from bind on an existing view tree. bind checks every required child before the private
 * constructor runs, so a returned instance never has a null view field.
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

import com.lorvevex.themesfonts.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout banner;

  public final RelativeLayout banner1;

  public final ImageView ivBack;

  public final LinearLayout llPolicy;

  public final LinearLayout llRate;

  public final LinearLayout llShare;

  public final TextView tvHeader;

  public final LinearLayout viewLanguage;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   */
  private ActivityGeneralSettingsBinding(RelativeLayout rootView, RelativeLayout banner,
      RelativeLayout banner1, ImageView ivBack, LinearLayout llPolicy, LinearLayout llRate,
      LinearLayout llShare, TextView tvHeader, LinearLayout viewLanguage) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.ivBack = ivBack;
    this.llPolicy = llPolicy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.tvHeader = tvHeader;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout's own root; attaching in the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; success returns from inside it, so the code after the block runs only on failure.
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

      id = R.id.llPolicy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewLanguage;
      LinearLayout viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      return new ActivityGeneralSettingsBinding((RelativeLayout) rootView, banner, banner1, ivBack,
          llPolicy, llRate, llShare, tvHeader, viewLanguage);
    }
    // Example: if banner is present but banner1 and llRate are both absent, id is R.id.banner1
    // when the break fires, so only banner1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
