/*
 * Setters only store the colours, opacities, font and size in fields, and onDraw reads them each
 * time it draws, so changes show on the next draw. The static defaults are the same values
 * KeyboardInit starts a new keyboard with.
 */
package com.lorvevex.themesfonts.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Draws the keys itself: keys that type a character in the text key colour, the others (shift,
 * delete, mode, space, enter) in the non-text key colour, each with its opacity, and the labels in
 * the text colour, font and size.
 */
public class DesignFontsKeyboardPreview extends KeyboardView {
    /**
     * An ARGB hex string, because setTextColor parses text colours with Color.parseColor.
     */
    public static final String TEXT_COLOR = "#FFFFFFFF";
    /**
     * Key colours are opaque ARGB ints. Their alpha is replaced at draw time by the opacity, given
     * in percent.
     */
    public static final int TEXT_KEY_COLOR = 0xFF3C4158, NON_TEXT_KEY_COLOR = 0xFF5E6587, OPACITY = 85;
    /**
     * In sp; setTextSize converts it to pixels.
     */
    public static final float TEXT_SIZE = 20;
    /**
     * One Paint is reused for every key and label, so onDraw sets colour and alpha again for each
     * key.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int textColor = Color.parseColor(TEXT_COLOR);
    private int textKeyColor = TEXT_KEY_COLOR;
    private int nonTextKeyColor = NON_TEXT_KEY_COLOR;
    private int textKeyOpacity = OPACITY;
    private int nonTextKeyOpacity = OPACITY;
    private Typeface typeface = Typeface.DEFAULT;
    /**
     * Already in pixels, unlike the sp value that setTextSize takes.
     */
    private float textSize;

    public DesignFontsKeyboardPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts the default 20 sp: at xhdpi with a font scale of 1 that is 40 px.
        setTextSize(TEXT_SIZE);
        // Centre alignment makes the x given to drawText the middle of the label, which onDraw
        // matches with rect.centerX.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextColor(String textColor) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        this.textColor = Color.parseColor(textColor);
    }

    public void setTextKeyColor(int textKeyColor) {
        this.textKeyColor = textKeyColor;
    }

    public void setNonTextKeyColor(int nonTextKeyColor) {
        this.nonTextKeyColor = nonTextKeyColor;
    }

    public void setTextKeyOpacity(int textKeyOpacity) {
        this.textKeyOpacity = textKeyOpacity;
    }

    public void setNonTextKeyOpacity(int nonTextKeyOpacity) {
        this.nonTextKeyOpacity = nonTextKeyOpacity;
    }

    // A font id is an R.font id; 0 is the default typeface.
    public void setFontId(int fontId) {
        typeface = fontId == 0 ? Typeface.DEFAULT : ResourcesCompat.getFont(getContext(), fontId);
    }

    public void setTextSize(float textSize) {
        // Stored in pixels so onDraw need not convert; sp also follows the user's font scale.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
    }

    // The look of a saved own keyboard; its font is set apart, through setFontId.
    public void setLook(com.lorvevex.themesfonts.ui.models.Keyboard keyboard) {
        // Order does not matter here, because nothing is drawn until the next draw pass.
        setTextColor(keyboard.getTextColor());
        setTextKeyColor(keyboard.getTextKeyColor());
        setNonTextKeyColor(keyboard.getNonTextKeyColor());
        setTextKeyOpacity(keyboard.getTextKeyOpacity());
        setNonTextKeyOpacity(keyboard.getNonTextKeyOpacity());
        setTextSize(keyboard.getButtonSize());
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        // With no keyboard set, nothing is drawn at all, since super.onDraw is never called.
        if (keyboard == null) {
            return;
        }
        // A 6 dp corner radius in pixels, for example 12 px at density 2.
        float radius = 6 * getResources().getDisplayMetrics().density;
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        for (Keyboard.Key key : keyboard.getKeys()) {
            // A key counts as a text key when its first code is above the space character. Space
            // (32) and negative codes such as Keyboard.KEYCODE_SHIFT (-1) and KEYCODE_DELETE (-5)
            // get the non-text colour.
            boolean textKey = key.codes[0] > ' ';
            paint.setColor(textKey ? textKeyColor : nonTextKeyColor);
            // setAlpha must follow setColor, because setColor also sets the alpha; 85 percent
            // gives 85 * 255 / 100 = 216.
            paint.setAlpha((textKey ? textKeyOpacity : nonTextKeyOpacity) * 255 / 100);
            rect.set(key.x, key.y, key.x + key.width, key.y + key.height);
            // Key coordinates are relative to the keyboard, so the view's padding is added.
            rect.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (key.label != null) {
                String label = key.label.toString();
                // Only one-character labels are upper-cased while shifted, so longer word labels
                // stay as written.
                if (keyboard.isShifted() && label.length() == 1) {
                    label = label.toUpperCase();
                }
                // The colour is set again for the label, which also restores the text colour's own
                // alpha after the key fill.
                paint.setColor(textColor);
                // ascent is negative and descent positive, so subtracting half their sum centres
                // the text vertically: an ascent of -30 and a descent of 8 move the baseline 11 px
                // below the centre.
                canvas.drawText(label, rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
