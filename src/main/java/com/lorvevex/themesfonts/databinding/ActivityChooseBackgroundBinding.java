/*
 * Gives typed references to the views of the activity_choose_background layout: three
 * RecyclerViews, a header, back and action controls, and a loading container. The inflate
 * overloads create the tree and delegate to bind. bind resolves ten required descendants of the
 * root in a fixed order and builds the object only if every one exists. Otherwise it throws at the
 * first absent one, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

public final class ActivityChooseBackgroundBinding implements ViewBinding {
  /**
   * Only getRoot exposes this, as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  /**
   * Declared as a TextView, so callers get text methods on this control rather than
   * Button-specific ones.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a RelativeLayout container rather than a ProgressBar, so only ViewGroup methods are
   * available through this field.
   */
  @NonNull
  public final RelativeLayout pbLoading;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvGradient;

  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNext;

  /**
   * Called solely from bind with views that were all found, so the non-null annotations hold.
   */
  private ActivityChooseBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout banner, @NonNull RelativeLayout banner1,
      @NonNull TextView btnCreate, @NonNull ImageView ivBack, @NonNull RelativeLayout pbLoading,
      @NonNull RecyclerView rcvColor, @NonNull RecyclerView rcvGradient,
      @NonNull RecyclerView rcvTrending, @NonNull TextView tvHeader, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnCreate = btnCreate;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.rcvColor = rcvColor;
    this.rcvGradient = rcvGradient;
    this.rcvTrending = rcvTrending;
    this.tvHeader = tvHeader;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout root itself. The optional
    // parent only shapes its layout parameters until it is added below.
    View root = inflater.inflate(R.layout.activity_choose_background, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run from banner to tvNext. If, say, rcvColor is missing, id holds R.id.rcvColor when
    // the block is left, and rcvGradient, rcvTrending, tvHeader and tvNext are never looked up.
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

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      RelativeLayout pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcvColor;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.rcvGradient;
      RecyclerView rcvGradient = ViewBindings.findChildViewById(rootView, id);
      if (rcvGradient == null) {
        break missingId;
      }

      id = R.id.rcvTrending;
      RecyclerView rcvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rcvTrending == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityChooseBackgroundBinding((RelativeLayout) rootView, banner, banner1,
          btnCreate, ivBack, pbLoading, rcvColor, rcvGradient, rcvTrending, tvHeader, tvNext);
    }
    // getResourceName turns the stored ID into a readable package:id/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
