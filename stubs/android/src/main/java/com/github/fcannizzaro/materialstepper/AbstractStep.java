// Stand-in for AbstractStep of material-stepper (com.github.fcannizzaro), which no registry serves.
// One page of a stepper activity (BaseStyle): the stepper asks nextIf() before it moves on, shows
// error() when the step refuses, and tells the step when it is shown or left.
package com.github.fcannizzaro.materialstepper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.fcannizzaro.materialstepper.style.BaseStyle;

public abstract class AbstractStep extends Fragment {

    protected BaseStyle mStepper;

    /** Called by the stepper when the step is added; hands the stepper to the step. */
    public AbstractStep stepper(BaseStyle stepper) {
        mStepper = stepper;
        return this;
    }

    /** The step's name, shown under the dots (null shows none). */
    public abstract String name();

    /** Whether the stepper may leave this step forwards. */
    public abstract boolean nextIf();

    /** The message shown when nextIf() refuses (null or empty shows none). */
    public String error() {
        return null;
    }

    public boolean isOptional() {
        return false;
    }

    /** The label shown beside the name of an optional step. */
    public String optional() {
        return "Optional";
    }

    /** The stepper moves on from this step (nextIf() allowed it). */
    public void onNext() {
    }

    /** The stepper goes back from this step. */
    public void onPrevious() {
    }

    /** This step has just been shown. */
    public void onStepVisible() {
    }

    /** This step's own data, kept by the stepper while the activity lives. */
    protected Bundle getStepData() {
        return mStepper.getStepDataFor(mStepper.indexOf(this));
    }

    protected Bundle getStepDataFor(int step) {
        return mStepper.getStepDataFor(step);
    }

    /** The data of the step before this one, or null for the first step. */
    protected Bundle getLastStepData() {
        int index = mStepper.indexOf(this);
        return index > 0 ? mStepper.getStepDataFor(index - 1) : null;
    }
}
