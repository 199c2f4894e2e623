// Stand-in for AnimationBuilder of ViewAnimator (com.github.florent37:viewanimator), which no
// registry serves. Collects ready-made animations of its views (zoom in, wobble, bounce), played
// together over one second by start(), with the interpolator given.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private Interpolator interpolator;

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) animators.add(ObjectAnimator.ofFloat(view, name, values));
        return this;
    }

    /** Grows from under half size while fading in. */
    public AnimationBuilder zoomIn() {
        return property("scaleX", 0.45f, 1f).property("scaleY", 0.45f, 1f).property("alpha", 0f, 1f);
    }

    /** Rocks from side to side, settling where it started. */
    public AnimationBuilder wobble() {
        float d = views.length == 0 ? 1 : views[0].getResources().getDisplayMetrics().density;
        return property("translationX", 0, -25 * d, 20 * d, -15 * d, 10 * d, -5 * d, 0)
                .property("rotation", 0, -5, 3, -3, 2, -1, 0);
    }

    /** Jumps up twice, the second time lower. */
    public AnimationBuilder bounce() {
        float d = views.length == 0 ? 1 : views[0].getResources().getDisplayMetrics().density;
        return property("translationY", 0, 0, -30 * d, 0, -15 * d, 0, 0);
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(1000);
        if (interpolator != null) set.setInterpolator(interpolator);
        ViewAnimator animator = new ViewAnimator(set);
        animator.start();
        return animator;
    }
}
