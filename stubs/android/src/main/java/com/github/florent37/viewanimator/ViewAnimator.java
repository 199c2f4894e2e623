// Stand-in for ViewAnimator (com.github.florent37:viewanimator), which no registry serves.
// animate(views) begins an AnimationBuilder for those views; start() plays what it was given.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {

    private final AnimatorSet set;

    ViewAnimator(AnimatorSet set) {
        this.set = set;
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    void start() {
        set.start();
    }
}
