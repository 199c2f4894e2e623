/*
 * Wraps one inflated noah_drive_email_editor layout and exposes its views as typed fields: a
 * RelativeLayout root, twenty-seven ImageButton fields named action*, a RichEditor named editor
 * and a HorizontalScrollView named options. Both inflate overloads turn the layout resource into a
 * view tree, can add it to a parent, and hand the root to bind. bind looks up every view by
 * resource ID in a fixed order. It then either builds the instance through the private constructor
 * or throws, naming the first view it could not find. Every field is final and set once, so a
 * binding instance never changes which views it points at.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

import jp.wasabeef.richeditor.RichEditor;

public final class NoahDriveEmailEditorBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same view object that was passed to bind,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each action* ImageButton below is public and final, so callers read it directly without a
     * getter; it holds what bind found under the matching R.id.action_* constant and is non-null
     * for any constructed instance.
     */
    @NonNull
    public final ImageButton actionAlignCenter;

    @NonNull
    public final ImageButton actionAlignLeft;

    @NonNull
    public final ImageButton actionAlignRight;

    @NonNull
    public final ImageButton actionBgColor;

    @NonNull
    public final ImageButton actionBlockquote;

    @NonNull
    public final ImageButton actionBold;

    @NonNull
    public final ImageButton actionHeading1;

    @NonNull
    public final ImageButton actionHeading2;

    @NonNull
    public final ImageButton actionHeading3;

    @NonNull
    public final ImageButton actionHeading4;

    @NonNull
    public final ImageButton actionHeading5;

    @NonNull
    public final ImageButton actionHeading6;

    @NonNull
    public final ImageButton actionIndent;

    @NonNull
    public final ImageButton actionInsertBullets;

    @NonNull
    public final ImageButton actionInsertCheckbox;

    @NonNull
    public final ImageButton actionInsertImage;

    @NonNull
    public final ImageButton actionInsertLink;

    @NonNull
    public final ImageButton actionInsertNumbers;

    @NonNull
    public final ImageButton actionItalic;

    @NonNull
    public final ImageButton actionOutdent;

    @NonNull
    public final ImageButton actionRedo;

    @NonNull
    public final ImageButton actionStrikethrough;

    @NonNull
    public final ImageButton actionSubscript;

    @NonNull
    public final ImageButton actionSuperscript;

    @NonNull
    public final ImageButton actionTxtColor;

    @NonNull
    public final ImageButton actionUnderline;

    @NonNull
    public final ImageButton actionUndo;

    /**
     * Found under R.id.editor; its type is RichEditor from the jp.wasabeef.richeditor library
     * rather than a platform widget, and bind assigns the lookup result as that class.
     */
    @NonNull
    public final RichEditor editor;

    /**
     * Found under R.id.options and held as a HorizontalScrollView; like every other field it is
     * non-null once the binding exists.
     */
    @NonNull
    public final HorizontalScrollView options;

    private NoahDriveEmailEditorBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton actionAlignCenter, @NonNull ImageButton actionAlignLeft,
            @NonNull ImageButton actionAlignRight, @NonNull ImageButton actionBgColor,
            @NonNull ImageButton actionBlockquote, @NonNull ImageButton actionBold,
            @NonNull ImageButton actionHeading1, @NonNull ImageButton actionHeading2,
            @NonNull ImageButton actionHeading3, @NonNull ImageButton actionHeading4,
            @NonNull ImageButton actionHeading5, @NonNull ImageButton actionHeading6,
            @NonNull ImageButton actionIndent, @NonNull ImageButton actionInsertBullets,
            @NonNull ImageButton actionInsertCheckbox, @NonNull ImageButton actionInsertImage,
            @NonNull ImageButton actionInsertLink, @NonNull ImageButton actionInsertNumbers,
            @NonNull ImageButton actionItalic, @NonNull ImageButton actionOutdent,
            @NonNull ImageButton actionRedo, @NonNull ImageButton actionStrikethrough,
            @NonNull ImageButton actionSubscript, @NonNull ImageButton actionSuperscript,
            @NonNull ImageButton actionTxtColor, @NonNull ImageButton actionUnderline,
            @NonNull ImageButton actionUndo, @NonNull RichEditor editor,
            @NonNull HorizontalScrollView options) {
        this.rootView = rootView;
        this.actionAlignCenter = actionAlignCenter;
        this.actionAlignLeft = actionAlignLeft;
        this.actionAlignRight = actionAlignRight;
        this.actionBgColor = actionBgColor;
        this.actionBlockquote = actionBlockquote;
        this.actionBold = actionBold;
        this.actionHeading1 = actionHeading1;
        this.actionHeading2 = actionHeading2;
        this.actionHeading3 = actionHeading3;
        this.actionHeading4 = actionHeading4;
        this.actionHeading5 = actionHeading5;
        this.actionHeading6 = actionHeading6;
        this.actionIndent = actionIndent;
        this.actionInsertBullets = actionInsertBullets;
        this.actionInsertCheckbox = actionInsertCheckbox;
        this.actionInsertImage = actionInsertImage;
        this.actionInsertLink = actionInsertLink;
        this.actionInsertNumbers = actionInsertNumbers;
        this.actionItalic = actionItalic;
        this.actionOutdent = actionOutdent;
        this.actionRedo = actionRedo;
        this.actionStrikethrough = actionStrikethrough;
        this.actionSubscript = actionSubscript;
        this.actionSuperscript = actionSuperscript;
        this.actionTxtColor = actionTxtColor;
        this.actionUnderline = actionUnderline;
        this.actionUndo = actionUndo;
        this.editor = editor;
        this.options = options;
    }

    /**
     * Narrows ViewBinding.getRoot, which returns View, to RelativeLayout so callers get the root's
     * real type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no ViewGroup to build LayoutParams from, so the layout_*
     * attributes on the root element are not applied; the returned root is detached and the caller
     * must add it somewhere.
     */
    @NonNull
    public static NoahDriveEmailEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for a freshly inflated tree; when attachToParent is true the root is
     * already a child of parent when this returns.
     */
    @NonNull
    public static NoahDriveEmailEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from that parent. Attaching is done afterwards by addView so that root holds the
        // layout's own root, because inflate with attachToRoot true returns the parent instead.
        View root = inflater.inflate(R.layout.noah_drive_email_editor, parent, false);
        // attachToParent true requires a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate. rootView must contain all twenty-nine
     * IDs below or the call throws. A root that is not a RelativeLayout fails only at the final
     * cast, after every lookup has passed.
     */
    @NonNull
    public static NoahDriveEmailEditorBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its field name.
        int id;
        String missingId;
        // Labeled block used as a forward jump: each failed lookup does break missingId, which
        // skips the return and lands on the throw. missingId is reassigned before every lookup, so
        // at the break it names exactly the view being searched for.
        missingId: {
            // Lookups run in the field order of the class. Example: if the tree lacks both
            // action_bold and action_undo, the search stops at actionBold, the sixth lookup, and
            // the error names only actionBold.
            id = R.id.action_align_center;
            missingId = "actionAlignCenter";
            // findViewById searches rootView itself and its descendants and returns null when
            // nothing matches. Its generic result is cast to ImageButton on assignment, so a view
            // with this ID but another class throws ClassCastException here instead of being
            // reported as missing.
            ImageButton actionAlignCenter = rootView.findViewById(id);
            if (actionAlignCenter == null) {
                break missingId;
            }

            id = R.id.action_align_left;
            missingId = "actionAlignLeft";
            ImageButton actionAlignLeft = rootView.findViewById(id);
            if (actionAlignLeft == null) {
                break missingId;
            }

            id = R.id.action_align_right;
            missingId = "actionAlignRight";
            ImageButton actionAlignRight = rootView.findViewById(id);
            if (actionAlignRight == null) {
                break missingId;
            }

            id = R.id.action_bg_color;
            missingId = "actionBgColor";
            ImageButton actionBgColor = rootView.findViewById(id);
            if (actionBgColor == null) {
                break missingId;
            }

            id = R.id.action_blockquote;
            missingId = "actionBlockquote";
            ImageButton actionBlockquote = rootView.findViewById(id);
            if (actionBlockquote == null) {
                break missingId;
            }

            id = R.id.action_bold;
            missingId = "actionBold";
            ImageButton actionBold = rootView.findViewById(id);
            if (actionBold == null) {
                break missingId;
            }

            id = R.id.action_heading1;
            missingId = "actionHeading1";
            ImageButton actionHeading1 = rootView.findViewById(id);
            if (actionHeading1 == null) {
                break missingId;
            }

            id = R.id.action_heading2;
            missingId = "actionHeading2";
            ImageButton actionHeading2 = rootView.findViewById(id);
            if (actionHeading2 == null) {
                break missingId;
            }

            id = R.id.action_heading3;
            missingId = "actionHeading3";
            ImageButton actionHeading3 = rootView.findViewById(id);
            if (actionHeading3 == null) {
                break missingId;
            }

            id = R.id.action_heading4;
            missingId = "actionHeading4";
            ImageButton actionHeading4 = rootView.findViewById(id);
            if (actionHeading4 == null) {
                break missingId;
            }

            id = R.id.action_heading5;
            missingId = "actionHeading5";
            ImageButton actionHeading5 = rootView.findViewById(id);
            if (actionHeading5 == null) {
                break missingId;
            }

            id = R.id.action_heading6;
            missingId = "actionHeading6";
            ImageButton actionHeading6 = rootView.findViewById(id);
            if (actionHeading6 == null) {
                break missingId;
            }

            id = R.id.action_indent;
            missingId = "actionIndent";
            ImageButton actionIndent = rootView.findViewById(id);
            if (actionIndent == null) {
                break missingId;
            }

            id = R.id.action_insert_bullets;
            missingId = "actionInsertBullets";
            ImageButton actionInsertBullets = rootView.findViewById(id);
            if (actionInsertBullets == null) {
                break missingId;
            }

            id = R.id.action_insert_checkbox;
            missingId = "actionInsertCheckbox";
            ImageButton actionInsertCheckbox = rootView.findViewById(id);
            if (actionInsertCheckbox == null) {
                break missingId;
            }

            id = R.id.action_insert_image;
            missingId = "actionInsertImage";
            ImageButton actionInsertImage = rootView.findViewById(id);
            if (actionInsertImage == null) {
                break missingId;
            }

            id = R.id.action_insert_link;
            missingId = "actionInsertLink";
            ImageButton actionInsertLink = rootView.findViewById(id);
            if (actionInsertLink == null) {
                break missingId;
            }

            id = R.id.action_insert_numbers;
            missingId = "actionInsertNumbers";
            ImageButton actionInsertNumbers = rootView.findViewById(id);
            if (actionInsertNumbers == null) {
                break missingId;
            }

            id = R.id.action_italic;
            missingId = "actionItalic";
            ImageButton actionItalic = rootView.findViewById(id);
            if (actionItalic == null) {
                break missingId;
            }

            id = R.id.action_outdent;
            missingId = "actionOutdent";
            ImageButton actionOutdent = rootView.findViewById(id);
            if (actionOutdent == null) {
                break missingId;
            }

            id = R.id.action_redo;
            missingId = "actionRedo";
            ImageButton actionRedo = rootView.findViewById(id);
            if (actionRedo == null) {
                break missingId;
            }

            id = R.id.action_strikethrough;
            missingId = "actionStrikethrough";
            ImageButton actionStrikethrough = rootView.findViewById(id);
            if (actionStrikethrough == null) {
                break missingId;
            }

            id = R.id.action_subscript;
            missingId = "actionSubscript";
            ImageButton actionSubscript = rootView.findViewById(id);
            if (actionSubscript == null) {
                break missingId;
            }

            id = R.id.action_superscript;
            missingId = "actionSuperscript";
            ImageButton actionSuperscript = rootView.findViewById(id);
            if (actionSuperscript == null) {
                break missingId;
            }

            id = R.id.action_txt_color;
            missingId = "actionTxtColor";
            ImageButton actionTxtColor = rootView.findViewById(id);
            if (actionTxtColor == null) {
                break missingId;
            }

            id = R.id.action_underline;
            missingId = "actionUnderline";
            ImageButton actionUnderline = rootView.findViewById(id);
            if (actionUnderline == null) {
                break missingId;
            }

            id = R.id.action_undo;
            missingId = "actionUndo";
            ImageButton actionUndo = rootView.findViewById(id);
            if (actionUndo == null) {
                break missingId;
            }

            // After the buttons, the last two lookups fetch the editor and options views as their
            // own classes; the same null check applies to both.
            id = R.id.editor;
            missingId = "editor";
            RichEditor editor = rootView.findViewById(id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.options;
            missingId = "options";
            HorizontalScrollView options = rootView.findViewById(id);
            if (options == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups returned non-null; the cast requires the
            // root to be a RelativeLayout.
            return new NoahDriveEmailEditorBinding((RelativeLayout) rootView, actionAlignCenter,
                    actionAlignLeft, actionAlignRight, actionBgColor, actionBlockquote, actionBold,
                    actionHeading1, actionHeading2, actionHeading3, actionHeading4, actionHeading5,
                    actionHeading6, actionIndent, actionInsertBullets, actionInsertCheckbox,
                    actionInsertImage, actionInsertLink, actionInsertNumbers, actionItalic,
                    actionOutdent, actionRedo, actionStrikethrough, actionSubscript,
                    actionSuperscript, actionTxtColor, actionUnderline, actionUndo, editor, options);
        }
        // Reached only through a break. The message carries the field name, not the resource name:
        // a missing action_txt_color gives Missing required view with ID: actionTxtColor.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
