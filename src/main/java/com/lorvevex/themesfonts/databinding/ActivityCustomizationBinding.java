/*
 * Wraps the view tree of the activity_customization layout and hands out typed references to
 * thirty-one views found by id, plus the RelativeLayout root. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing view to bind. Both paths end in
 * bind, which looks up every id in a fixed order and either returns a fully populated instance or
 * throws on the first missing id. Every field is final and is set once in the private constructor,
 * so an instance never holds a null view reference.
 */
package com.lorvevex.themesfonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.lorvevex.themesfonts.ui.widget.DesignFontsKeyboardPreview;

/**
 * Implements ViewBinding so code written against that interface can reach the layout root through
 * getRoot without knowing the concrete binding type.
 */
public final class ActivityCustomizationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView animation;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final RelativeLayout banner1;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final TextView font;

  @NonNull
  public final LinearLayout fontsTabsLinearLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivAnimation;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final ImageView ivClipboard;

  @NonNull
  public final AppCompatImageView ivEditBg;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final ImageView ivFontSwitch;

  /**
   * Declared as a FrameLayout even though it shares the iv prefix of the image fields; its type
   * follows the lookup in bind, not the name.
   */
  @NonNull
  public final FrameLayout ivKbAnimation;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final ImageView keyboardBG;

  @NonNull
  public final DesignFontsKeyboardPreview keyboardView;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView sound;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityCustomizationBinding(@NonNull RelativeLayout rootView, @NonNull TextView animation,
      @NonNull ImageView animationImage, @NonNull RelativeLayout banner,
      @NonNull RelativeLayout banner1, @NonNull ImageView btnSave, @NonNull TextView button,
      @NonNull TextView edit, @NonNull FrameLayout flKeyboard, @NonNull TextView font,
      @NonNull LinearLayout fontsTabsLinearLayout, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivAnimation, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivButton, @NonNull ImageView ivClipboard,
      @NonNull AppCompatImageView ivEditBg, @NonNull AppCompatImageView ivFont,
      @NonNull ImageView ivFontSwitch, @NonNull FrameLayout ivKbAnimation,
      @NonNull AppCompatImageView ivSound, @NonNull ImageView keyboardBG,
      @NonNull DesignFontsKeyboardPreview keyboardView, @NonNull LinearLayout llAnimation,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llSound, @NonNull TextView sound, @NonNull TextView tvHeader,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationImage = animationImage;
    this.banner = banner;
    this.banner1 = banner1;
    this.btnSave = btnSave;
    this.button = button;
    this.edit = edit;
    this.flKeyboard = flKeyboard;
    this.font = font;
    this.fontsTabsLinearLayout = fontsTabsLinearLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAnimation = ivAnimation;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivClipboard = ivClipboard;
    this.ivEditBg = ivEditBg;
    this.ivFont = ivFont;
    this.ivFontSwitch = ivFontSwitch;
    this.ivKbAnimation = ivKbAnimation;
    this.ivSound = ivSound;
    this.keyboardBG = keyboardBG;
    this.keyboardView = keyboardView;
    this.llAnimation = llAnimation;
    this.llButton = llButton;
    this.llEdit = llEdit;
    this.llFont = llFont;
    this.llSound = llSound;
    this.sound = sound;
    this.tvHeader = tvHeader;
    this.vpContainer = vpContainer;
  }

  /**
   * Returns the same root object on every call: the view that was passed to bind, which is the
   * inflated layout itself when an inflate method was used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout params and is
   * not attached anywhere, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build layout params
    // for the root, while attaching is left to the explicit addView below. This way the returned
    // view is always the layout's own top view rather than parent, which is what bind and its cast
    // expect.
    View root = inflater.inflate(R.layout.activity_customization, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout missing any required id fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated from this layout elsewhere. Because of the cast at the end, that
   * view must be a RelativeLayout.
   */
  @NonNull
  public static ActivityCustomizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as an early exit. Each failed lookup breaks out of it, which skips
    // the return, and control falls through to the exception code below with id still holding the
    // id that was not found.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the failing
      // view. For example, if R.id.banner were absent, animation and animationImage would be
      // found, id would be left at R.id.banner, and the error would report that resource name.
      id = R.id.animation;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The generic result is assigned straight to the declared type, so a
      // view of a different class under this id fails with a ClassCastException rather than a
      // null.
      TextView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.animation_image;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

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

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.font;
      TextView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      // Ids written with underscores, such as fonts_tabs_linear_layout, fill camel-case fields;
      // the id, not the field name, is what must exist in the layout.
      id = R.id.fonts_tabs_linear_layout;
      LinearLayout fontsTabsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontsTabsLinearLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      AppCompatImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivButton;
      AppCompatImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.ivClipboard;
      ImageView ivClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivClipboard == null) {
        break missingId;
      }

      id = R.id.ivEditBg;
      AppCompatImageView ivEditBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.ivFont;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ivFontSwitch;
      ImageView ivFontSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSwitch == null) {
        break missingId;
      }

      id = R.id.ivKbAnimation;
      FrameLayout ivKbAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivKbAnimation == null) {
        break missingId;
      }

      id = R.id.ivSound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.keyboardBG;
      ImageView keyboardBG = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBG == null) {
        break missingId;
      }

      // This layout uses the id keyboard_view for the preview, while ActivityDetailBinding looks
      // up keyboardView; the two are distinct resource ids.
      id = R.id.keyboard_view;
      DesignFontsKeyboardPreview keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.llAnimation;
      LinearLayout llAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llSound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Last lookup. Only when all thirty-one lookups succeed does control reach the constructor
      // call below.
      id = R.id.vpContainer;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityCustomizationBinding((RelativeLayout) rootView, animation, animationImage,
          banner, banner1, btnSave, button, edit, flKeyboard, font, fontsTabsLinearLayout,
          horizontalScrollView, ivAnimation, ivArrow, ivBack, ivButton, ivClipboard, ivEditBg,
          ivFont, ivFontSwitch, ivKbAnimation, ivSound, keyboardBG, keyboardView, llAnimation,
          llButton, llEdit, llFont, llSound, sound, tvHeader, vpContainer);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name (package, type and entry), and it throws Resources.NotFoundException itself if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; the lookups after it are never run,
    // so further missing views go unnoticed until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
