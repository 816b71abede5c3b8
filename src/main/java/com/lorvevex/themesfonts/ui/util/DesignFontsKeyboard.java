package com.lorvevex.themesfonts.ui.util;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard from xml whose key heights and gaps can be scaled after loading. Keys of one row share
 * their y; rows are laid out again from the top, so the keyboard's height follows.
 */
public class DesignFontsKeyboard extends Keyboard {
    public static final int KEYCODE_EMOJI = -10;

    public DesignFontsKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    public void setKeyHeight(int height) {
        super.setKeyHeight(height);
    }

    public void changeKeyHeight(double factor) {
        scaleRows(factor, 1);
    }

    public void changeVerticalGap(double factor) {
        scaleRows(1, factor);
    }

    // Each key's gap is scaled and its width takes up the difference, so the rows keep their width.
    public void changeHorizontalGap(double factor) {
        for (Key key : getKeys()) {
            int gap = (int) (key.gap * factor);
            key.x -= key.gap - gap;
            key.width += key.gap - gap;
            key.gap = gap;
        }
    }

    private void scaleRows(double heightFactor, double gapFactor) {
        int rowY = -1, rowHeight = 0, top = 0, newHeight = 0;
        for (Key key : getKeys()) {
            if (key.y != rowY) {
                if (rowY >= 0) {
                    top += newHeight + (int) ((key.y - rowY - rowHeight) * gapFactor);
                } else {
                    top = key.y;
                }
                rowY = key.y;
                rowHeight = key.height;
                newHeight = (int) (key.height * heightFactor);
            }
            key.y = top;
            key.height = newHeight;
        }
    }

    @Override
    public int getHeight() {
        int height = 0;
        for (Key key : getKeys()) {
            height = Math.max(height, key.y + key.height);
        }
        return height;
    }
}
