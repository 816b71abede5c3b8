/*
 * Binds the activity_keyboard_layout screen: a DesignFontsKeyboardView with an ImageView named
 * keyboardBG and a FrameLayout, three SeekBars, three value TextViews, three plus and three minus
 * ImageViews, an EditText and header views. inflate builds the layout and hands its root to bind,
 * which resolves all twenty-one children one by one in a fixed order. Only when every lookup
 * succeeds does the private constructor copy them into public final fields. Any absent child stops
 * the scan and raises a NullPointerException naming it.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;
import com.lorvevex.themesfonts.ui.widget.DesignFontsKeyboardView;

public final class ActivityKeyboardLayoutBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the layout; getRoot hands back this same view.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout banner;

  public final RelativeLayout banner1;

  public final EditText edtName;

  public final FrameLayout flKeyboard;

  public final ImageView ivBack;

  public final ImageView ivKbAnimation;

  public final ImageView ivMinus;

  public final ImageView ivMinusHorizontal;

  public final ImageView ivMinusVertical;

  public final ImageView ivPlus;

  public final ImageView ivPlusHorizontal;

  public final ImageView ivPlusVertical;

  public final ImageView keyboardBG;

  /**
   * Custom view type from the app's widget package; the field name is keyboardView while its
   * resource id is R.id.keyboard_view.
   */
  public final DesignFontsKeyboardView keyboardView;

  /**
   * The three SeekBars are bound only as views; this class sets no range, progress or listener on
   * them.
   */
  public final SeekBar sbKBHeight;

  public final SeekBar sbSpaceBetweenButton;

  public final SeekBar sbSpaceBetweenRows;

  public final TextView tvHeader;

  public final TextView tvValueButton;

  public final TextView tvValueRow;

  public final TextView tvValueSize;

  /**
   * Parameter order must match the argument order in bind: many neighbouring parameters share a
   * type, so a swap would compile and bind the wrong view.
   */
  private ActivityKeyboardLayoutBinding(RelativeLayout rootView, RelativeLayout banner,
      RelativeLayout banner1, EditText edtName, FrameLayout flKeyboard, ImageView ivBack,
      ImageView ivKbAnimation, ImageView ivMinus, ImageView ivMinusHorizontal,
      ImageView ivMinusVertical, ImageView ivPlus, ImageView ivPlusHorizontal,
      ImageView ivPlusVertical, ImageView keyboardBG, DesignFontsKeyboardView keyboardView,
      SeekBar sbKBHeight, SeekBar sbSpaceBetweenButton, SeekBar sbSpaceBetweenRows,
      TextView tvHeader, TextView tvValueButton, TextView tvValueRow, TextView tvValueSize) {
    this.rootView = rootView;
    this.banner = banner;
    this.banner1 = banner1;
    this.edtName = edtName;
    this.flKeyboard = flKeyboard;
    this.ivBack = ivBack;
    this.ivKbAnimation = ivKbAnimation;
    this.ivMinus = ivMinus;
    this.ivMinusHorizontal = ivMinusHorizontal;
    this.ivMinusVertical = ivMinusVertical;
    this.ivPlus = ivPlus;
    this.ivPlusHorizontal = ivPlusHorizontal;
    this.ivPlusVertical = ivPlusVertical;
    this.keyboardBG = keyboardBG;
    this.keyboardView = keyboardView;
    this.sbKBHeight = sbKBHeight;
    this.sbSpaceBetweenButton = sbSpaceBetweenButton;
    this.sbSpaceBetweenRows = sbSpaceBetweenRows;
    this.tvHeader = tvHeader;
    this.tvValueButton = tvValueButton;
    this.tvValueRow = tvValueRow;
    this.tvValueSize = tvValueSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always receives the layout's own root, never the parent
    // the inflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_keyboard_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, despite the Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With twenty-one lookups, a layout missing several views reports only the first absent one in
    // this order; once that view is added, the next absent one is reported on the following bind.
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

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivKbAnimation;
      ImageView ivKbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivKbAnimation == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivMinusHorizontal;
      ImageView ivMinusHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusHorizontal == null) {
        break missingId;
      }

      id = R.id.ivMinusVertical;
      ImageView ivMinusVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusVertical == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivPlusHorizontal;
      ImageView ivPlusHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusHorizontal == null) {
        break missingId;
      }

      id = R.id.ivPlusVertical;
      ImageView ivPlusVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusVertical == null) {
        break missingId;
      }

      id = R.id.keyboardBG;
      ImageView keyboardBG = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBG == null) {
        break missingId;
      }

      // Assignment checks the found view against DesignFontsKeyboardView; a plain View under this
      // id throws ClassCastException instead of taking the missing-view path.
      id = R.id.keyboard_view;
      DesignFontsKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // Each SeekBar lookup still requires its view, even though the value TextViews below are
      // looked up separately.
      id = R.id.sbKBHeight;
      SeekBar sbKBHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbKBHeight == null) {
        break missingId;
      }

      id = R.id.sbSpaceBetweenButton;
      SeekBar sbSpaceBetweenButton = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceBetweenButton == null) {
        break missingId;
      }

      id = R.id.sbSpaceBetweenRows;
      SeekBar sbSpaceBetweenRows = ViewBindings.findChildViewById(rootView, id);
      if (sbSpaceBetweenRows == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvValueButton;
      TextView tvValueButton = ViewBindings.findChildViewById(rootView, id);
      if (tvValueButton == null) {
        break missingId;
      }

      id = R.id.tvValueRow;
      TextView tvValueRow = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRow == null) {
        break missingId;
      }

      id = R.id.tvValueSize;
      TextView tvValueSize = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSize == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; same-typed neighbours such as
      // ivMinus and ivMinusHorizontal would swap silently if reordered.
      return new ActivityKeyboardLayoutBinding((RelativeLayout) rootView, banner, banner1, edtName,
          flKeyboard, ivBack, ivKbAnimation, ivMinus, ivMinusHorizontal, ivMinusVertical, ivPlus,
          ivPlusHorizontal, ivPlusVertical, keyboardBG, keyboardView, sbKBHeight,
          sbSpaceBetweenButton, sbSpaceBetweenRows, tvHeader, tvValueButton, tvValueRow,
          tvValueSize);
    }
    // Example: if the layout lacks only sbSpaceBetweenRows, the sixteen earlier lookups succeed,
    // id holds R.id.sbSpaceBetweenRows at the break, the four later lookups never run, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
