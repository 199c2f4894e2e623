/*
 * Callback for a long press on a RecyclerView item; it receives the item's holder, an int argument
 * and a view.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i, View view);
}
