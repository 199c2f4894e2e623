/*
 * Sets up RecyclerView rows to be swiped in either direction but never dragged, and paints a red
 * band behind a row as it moves; subclasses supply onSwiped.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe a row left or right to delete it; the host decides what deleting means in onSwiped. The
 * uncovered space is painted red while the row slides.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    Context context;
    private final Paint background = new Paint();

    public SwipeToDeleteCallback(Context context) {
        // The first argument gives the drag directions; 0 turns dragging off, which is why onMove
        // can simply refuse.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        background.setColor(Color.parseColor("#F44336"));
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // dX is how far the row has moved. For a row spanning 0 to 1080 with dX = -200, the red
        // rectangle covers 880 to 1080; at dX = 0 nothing is painted.
        if (dX > 0) {
            c.drawRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom(), background);
        } else if (dX < 0) {
            c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), background);
        }
        // The red band is drawn first and the superclass then shifts the row by dX, so the row
        // covers the rest of the band.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
