/*
 * Fades a view's background between two colours over a fixed 300 ms, setting each frame's blended
 * colour through an animator update listener.
 */
package com.jalrerex.noahmembers.helpers;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Small view animations.
 */
public class AnimationUtility {
    private static final long DURATION = 300;

    private AnimationUtility() {
    }

    /** Fades the view's background from one colour to the other. */
    public static void animateBackgroundColorChange(final View view, int fromColor, int toColor) {
        // ArgbEvaluator blends each channel apart, since stepping the packed colour int directly
        // would pass through unrelated colours.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> view.setBackgroundColor((int) a.getAnimatedValue()));
        animator.start();
    }
}
