// Stand-in for ReactionPopup of android-reactions (com.github.pgreze), which no registry serves.
// Set as a view's touch listener: a touch on the view opens a row of the reactions above it. Sliding
// onto a reaction and letting go picks it, as does tapping one; the pick's position goes to the
// listener, and the popup closes when the listener returns true (or on a tap outside it).
package com.github.pgreze.reactions;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ReactionPopup extends PopupWindow implements View.OnTouchListener {

    private final ReactionSelectedListener listener;
    private final LinearLayout row;
    private final int size;

    public ReactionPopup(Context context, ReactionsConfig config, ReactionSelectedListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(48 * density);
        row = new LinearLayout(context);
        int pad = Math.round(6 * density);
        row.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(size);
        background.setStroke(Math.round(density), 0x33000000);
        row.setBackground(background);
        for (int i = 0; i < config.reactions.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(config.reactions[i]);
            int position = i;
            icon.setOnClickListener(v -> pick(position));
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(row);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isShowing()) {
                    int[] at = new int[2];
                    view.getLocationOnScreen(at);
                    showAtLocation(view, Gravity.NO_GRAVITY, at[0], Math.max(0, at[1] - size - size / 2));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int over = reactionAt(event.getRawX(), event.getRawY());
                for (int i = 0; i < row.getChildCount(); i++) {
                    float scale = i == over ? 1.3f : 1f;
                    row.getChildAt(i).setScaleX(scale);
                    row.getChildAt(i).setScaleY(scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int picked = reactionAt(event.getRawX(), event.getRawY());
                if (picked >= 0) pick(picked);
                return true;
            default:
                return false;
        }
    }

    /** The position of the reaction under a point of the screen, or -1. */
    private int reactionAt(float x, float y) {
        if (!isShowing()) return -1;
        int[] at = new int[2];
        for (int i = 0; i < row.getChildCount(); i++) {
            View icon = row.getChildAt(i);
            icon.getLocationOnScreen(at);
            if (x >= at[0] && x < at[0] + icon.getWidth() && y >= at[1] && y < at[1] + icon.getHeight()) return i;
        }
        return -1;
    }

    private void pick(int position) {
        if (listener.invoke(position)) dismiss();
    }
}
