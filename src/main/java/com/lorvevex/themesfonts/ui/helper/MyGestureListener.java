/*
 * Turns a fling into a left or right swipe callback only when horizontal movement outweighs
 * vertical, exceeds 100 pixels, and has a horizontal speed above 100 pixels per second. Subclasses
 * override onSwipeRight and onSwipeLeft, which do nothing here.
 */
package com.lorvevex.themesfonts.ui.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        // Any exception is printed and the fling is reported as not handled.
        try {
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            if (Math.abs(diffX) <= Math.abs(diffY)) {
                return false;
            }
            if (Math.abs(diffX) <= SWIPE_THRESHOLD) {
                result = false;
            } else if (Math.abs(velocityX) <= SWIPE_VELOCITY_THRESHOLD) {
                result = false;
            } else {
                // A positive difference means the finger moved right; for example, moving from x
                // 50 to 300 gives 250.
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
