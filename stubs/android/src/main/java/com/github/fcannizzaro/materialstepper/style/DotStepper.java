// Stand-in for style.DotStepper of material-stepper (com.github.fcannizzaro), which no registry serves.
// A stepper activity laid out as: toolbar (id "toolbar", which the hosts look up and make their
// action bar), the shown step, and a bar with Back, the current step's name over one dot per step,
// and Next (Done on the last step). A refused step's error() shows under the bar for the error
// timeout. Hosts add their steps, then call super.onCreate.
package com.github.fcannizzaro.materialstepper.style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.fcannizzaro.materialstepper.AbstractStep;

public class DotStepper extends BaseStyle {

    private int mContainerId;
    private Button mBack, mNext;
    private TextView mName, mError;
    private LinearLayout mDots;
    private final Runnable mHideError = () -> mError.setVisibility(View.GONE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildLayout());
        if (!mSteps.isEmpty()) showStep(0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first step's view exists only once the activity has started.
        if (mCurrent >= 0) mSteps.get(mCurrent).onStepVisible();
    }

    private View buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(this);
        int id = getResources().getIdentifier("toolbar", "id", getPackageName());
        if (id != 0) toolbar.setId(id);
        toolbar.setTitle(getTitle());
        toolbar.setBackgroundColor(themeColor(androidx.appcompat.R.attr.colorPrimary, 0xFF3F51B5));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(56)));

        FrameLayout container = new FrameLayout(this);
        mContainerId = View.generateViewId();
        container.setId(mContainerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        mError = new TextView(this);
        mError.setTextColor(Color.WHITE);
        mError.setBackgroundColor(0xFFC62828);
        mError.setPadding(dp(16), dp(8), dp(16), dp(8));
        mError.setVisibility(View.GONE);
        root.addView(mError, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(4), dp(8), dp(4));
        mBack = new Button(this);
        mBack.setText("Back");
        mBack.setOnClickListener(v -> goPrevious());
        bar.addView(mBack);
        LinearLayout middle = new LinearLayout(this);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER);
        mName = new TextView(this);
        mName.setGravity(Gravity.CENTER);
        middle.addView(mName);
        mDots = new LinearLayout(this);
        mDots.setGravity(Gravity.CENTER);
        middle.addView(mDots);
        bar.addView(middle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        mNext = new Button(this);
        mNext.setOnClickListener(v -> goNext());
        bar.addView(mNext);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected int stepContainerId() {
        return mContainerId;
    }

    @Override
    protected void onStepShown(int index) {
        AbstractStep step = mSteps.get(index);
        String name = step.name() == null ? "" : step.name();
        if (step.isOptional() && step.optional() != null) name = name.isEmpty() ? step.optional() : name + " (" + step.optional() + ")";
        mName.setText(name);
        mBack.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        mNext.setText(index == mSteps.size() - 1 ? "Done" : "Next");
        int accent = themeColor(androidx.appcompat.R.attr.colorAccent, 0xFFFF4081);
        mDots.removeAllViews();
        for (int i = 0; i < mSteps.size(); i++) {
            View dot = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Done steps in the accent colour faded, the shown one full, the ones ahead grey.
            shape.setColor(i == index ? accent : i < index ? (accent & 0x00FFFFFF) | 0x80000000 : 0xFFBDBDBD);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), dp(4), dp(3), dp(4));
            mDots.addView(dot, lp);
        }
        mError.removeCallbacks(mHideError);
        mError.setVisibility(View.GONE);
    }

    @Override
    protected void showError(String message) {
        if (message == null || message.isEmpty()) return;
        mError.setText(message);
        mError.setVisibility(View.VISIBLE);
        mError.removeCallbacks(mHideError);
        mError.postDelayed(mHideError, mErrorTimeout);
    }

    private int themeColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        return getTheme().resolveAttribute(attr, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : fallback;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
