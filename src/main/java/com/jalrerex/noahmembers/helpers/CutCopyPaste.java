/*
 * Reports cut, copy and paste context-menu actions from a text field to an optional listener.
 * onTextContextMenuItem lets the EditText run the action first, then calls onCut, onCopy or
 * onPaste, and each of these forwards to the listener only when one is set.
 */
package com.jalrerex.noahmembers.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CutCopyPaste extends EditText {
    private OnCutCopyPasteListener mOnCutCopyPasteListener = null;

    public CutCopyPaste(Context context) {
        super(context);
    }

    public CutCopyPaste(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPaste(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }

    public void onCopy() {
        if (mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onCopy();
        }
    }

    public void onCut() {
        if (mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onCut();
        }
    }

    public void onPaste() {
        if (mOnCutCopyPasteListener != null) {
            mOnCutCopyPasteListener.onPaste();
        }
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        // The superclass runs the action before the listener is told, and its return value is
        // passed back unchanged. Menu IDs other than cut, copy and paste notify no one.
        final boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                onPaste();
                break;
        }
        return consumed;
    }

    /**
     * Only one listener is held, so a new one replaces the old; passing null stops the
     * notifications.
     */
    public void setOnCutCopyPasteListener(final OnCutCopyPasteListener listener) {
        mOnCutCopyPasteListener = listener;
    }
}
