/*
 * Lets a RecyclerView's rows be reordered by long-press dragging up or down, with swiping turned
 * off. Each move passes the source and target adapter positions, plus the target holder, to the
 * contract. The start and end of a drag are routed by the holder's concrete type: checklist
 * reorder holders go to onRowSelected and onRowClear, checklist item holders go to the
 * ChecklistItem variants, and any other holder type is not reported.
 */
package com.jalrerex.noahmembers.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.adapters.CheckListReorderAdapter;
import com.jalrerex.noahmembers.adapters.ChecklistItemReorderAdapter;

/**
 * Drag-only {@link ItemTouchHelper.Callback} that forwards moves, selection and clearing of a
 * {@link RecyclerView.ViewHolder} to an {@link ItemTouchHelperContract}.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "ItemMoveCallback";
    /**
     * Receives every move and every drag start and end; it is fixed at construction.
     */
    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical dragging only; a swipe flag of zero means rows never move sideways, which
        // matches isItemViewSwipeEnabled returning false.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are read at the moment of each step, while the helper is still dragging;
        // returning true tells the helper the move was accepted, so the contract has to apply the
        // change to its own data.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition() ,target);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder source, int i) {
        // The idle state arrives when a drag ends and is skipped here, because the end of a drag
        // is reported through clearView instead.
        if (i != ItemTouchHelper.ACTION_STATE_IDLE) {

            if (source instanceof CheckListReorderAdapter.ViewHolder) {
                CheckListReorderAdapter.ViewHolder myViewHolder = (CheckListReorderAdapter.ViewHolder) source;
                mAdapter.onRowSelected(myViewHolder);
            } else if (source instanceof ChecklistItemReorderAdapter.ViewHolder){
                ChecklistItemReorderAdapter.ViewHolder myViewHolder = (ChecklistItemReorderAdapter.ViewHolder) source;
                mAdapter.onChecklistItemRowSelected(myViewHolder);
            }
        }
        super.onSelectedChanged(source, i);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder source) {
        // The base call restores the dragged view's default appearance before the contract is told
        // that the row was released.
        super.clearView(recyclerView, source);
        if (source instanceof CheckListReorderAdapter.ViewHolder) {
            CheckListReorderAdapter.ViewHolder myViewHolder = (CheckListReorderAdapter.ViewHolder) source;
            mAdapter.onRowClear(myViewHolder);
        } else if (source instanceof ChecklistItemReorderAdapter.ViewHolder){
            ChecklistItemReorderAdapter.ViewHolder myViewHolder = (ChecklistItemReorderAdapter.ViewHolder) source;
            mAdapter.onChecklistItemRowClear(myViewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowSelected(CheckListReorderAdapter.ViewHolder myViewHolder);

        void onRowClear(CheckListReorderAdapter.ViewHolder myViewHolder);

        void onRowMoved(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder);

        void onChecklistItemRowSelected(ChecklistItemReorderAdapter.ViewHolder viewHolder);

        void onChecklistItemRowClear(ChecklistItemReorderAdapter.ViewHolder viewHolder);
    }
}
