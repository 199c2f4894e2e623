package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows the end-options panel when clicked. Nothing in this handler hides it again.
 */
class TaskPageDetailsFrag$4$5 implements View.OnClickListener {
    final TaskPageDetailsFrag$4 this$1;
    final RelativeLayout val$endOptionsLayout;

    TaskPageDetailsFrag$4$5(TaskPageDetailsFrag$4 outer, RelativeLayout relativeLayout) {
        this.this$1 = outer;
        this.val$endOptionsLayout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        val$endOptionsLayout.setVisibility(View.VISIBLE);
    }
}
