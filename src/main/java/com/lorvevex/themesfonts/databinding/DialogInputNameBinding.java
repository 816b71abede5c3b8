/*
 * Holds typed references to the name-input dialog's views: cancel and okay buttons, the name field
 * and a load area. They are looked up once from a root that is already inflated.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvevex.themesfonts.R;

/**
 * Binding for R.layout.dialog_input_name (root LinearLayout).
 */
public final class DialogInputNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlLoad;

  /**
   * Searches the given root's subtree for each id once and keeps the result in a final field.
   */
  private DialogInputNameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
    this.btnOkay = ViewBindings.findChildViewById(rootView, R.id.btnOkay);
    this.edtName = ViewBindings.findChildViewById(rootView, R.id.edtName);
    this.rlLoad = ViewBindings.findChildViewById(rootView, R.id.rlLoad);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNameBinding bind(@NonNull View rootView) {
    // The cast means the root passed in must itself be the dialog's LinearLayout; any other view
    // type throws ClassCastException here.
    return new DialogInputNameBinding((LinearLayout) rootView);
  }
}
