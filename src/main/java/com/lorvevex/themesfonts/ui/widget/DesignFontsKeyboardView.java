package com.lorvevex.themesfonts.ui.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;

import com.lorvevex.themesfonts.ui.constant.CategoryConstant;
import com.lorvevex.themesfonts.ui.util.MyKeyboardPref;
import com.lorvevex.themesfonts.ui.util.PreferenceManager;

/**
 * The keyboard's own view: each keyboard it is given is drawn in the applied look, the font from
 * FONT_ID and, for an own keyboard, its key colours, opacities and text size.
 */
public class DesignFontsKeyboardView extends DesignFontsKeyboardPreview {

    public DesignFontsKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        PreferenceManager preferences = PreferenceManager.getInstance();
        setFontId(preferences.getInt("FONT_ID"));
        com.lorvevex.themesfonts.ui.models.Keyboard own = null;
        if (CategoryConstant.Mine.equals(preferences.getString("FOLDER", CategoryConstant.Mine))) {
            own = MyKeyboardPref.getInstance(getContext()).getItem(preferences.getString("NAME", ""));
        }
        if (own != null) {
            setLook(own);
        } else {
            setTextColor(TEXT_COLOR);
            setTextKeyColor(TEXT_KEY_COLOR);
            setNonTextKeyColor(NON_TEXT_KEY_COLOR);
            setTextKeyOpacity(OPACITY);
            setNonTextKeyOpacity(OPACITY);
            setTextSize(TEXT_SIZE);
        }
        super.setKeyboard(keyboard);
    }
}
