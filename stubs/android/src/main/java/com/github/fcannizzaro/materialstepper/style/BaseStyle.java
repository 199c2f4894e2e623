// Stand-in for style.BaseStyle of material-stepper (com.github.fcannizzaro), which no registry serves.
// The stepper activity: holds the steps in the order they were added (before onCreate), creates
// them all and shows one at a time, moves on only when the step's nextIf() allows, goes back, and
// calls onComplete() after the last step. The look is left to the subclass (DotStepper).
package com.github.fcannizzaro.materialstepper.style;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStyle extends AppCompatActivity {

    protected final List<AbstractStep> mSteps = new ArrayList<>();
    private final List<Bundle> mStepData = new ArrayList<>();
    protected int mCurrent = -1;
    protected int mErrorTimeout = 1500;

    public void addStep(AbstractStep step) {
        mSteps.add(step.stepper(this));
        mStepData.add(new Bundle());
    }

    /** How long (ms) a refused step's error() stays on screen. */
    public void setErrorTimeout(int millis) {
        mErrorTimeout = millis;
    }

    /** Called after the last step's nextIf() allowed it; subclasses act on it. */
    public void onComplete() {
    }

    public int indexOf(AbstractStep step) {
        return mSteps.indexOf(step);
    }

    public Bundle getStepDataFor(int step) {
        return step >= 0 && step < mStepData.size() ? mStepData.get(step) : null;
    }

    /** The id of the view that holds the shown step. */
    protected abstract int stepContainerId();

    /** Redraws the navigation for the shown step. */
    protected abstract void onStepShown(int index);

    /** Shows why the step did not let the user on. */
    protected abstract void showError(String message);

    /**
     * Puts step {@code index} on screen, hiding the one shown before. Like pages of a pager, every
     * step gets its view when the stepper starts, so a host can fill a later step before it shows.
     */
    protected void showStep(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        for (int i = 0; i < mSteps.size(); i++) {
            AbstractStep step = mSteps.get(i);
            if (!step.isAdded()) tx.add(stepContainerId(), step, "step" + i);
            if (i == index) tx.show(step);
            else tx.hide(step);
        }
        tx.commitNow();
        mCurrent = index;
        onStepShown(index);
    }

    /** Next: asks the shown step, then moves on or completes. */
    protected void goNext() {
        if (mCurrent < 0) return;
        AbstractStep step = mSteps.get(mCurrent);
        if (!step.nextIf()) {
            showError(step.error());
            return;
        }
        step.onNext();
        if (mCurrent == mSteps.size() - 1) {
            onComplete();
        } else {
            showStep(mCurrent + 1);
            mSteps.get(mCurrent).onStepVisible();
        }
    }

    /** Back: returns to the step before the shown one. */
    protected void goPrevious() {
        if (mCurrent <= 0) return;
        mSteps.get(mCurrent).onPrevious();
        showStep(mCurrent - 1);
        mSteps.get(mCurrent).onStepVisible();
    }
}
