/*
 * Holds at most one Animator. setAnimation ends the previous one before it replaces it, and start
 * only starts an animator that has not started yet.
 */
package com.lorvevex.themesfonts.ui.effect;

import android.animation.Animator;
import android.content.Context;

/**
 * Starts and stops one animation; stop without an animation does nothing.
 */
public class Render {
    private Animator animator;

    public Render(Context context) {
    }

    public void setAnimation(Animator animator) {
        stop();
        this.animator = animator;
    }

    public void start() {
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }
}
