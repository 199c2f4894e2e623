/*
 * Binds the views of content_throwback_post: seven formatting buttons, a RichEditor caption field,
 * a Container list, a horizontal scroll area and two RelativeLayouts. Inflation always goes
 * through bind, which resolves the twelve views in a fixed sequence and stops at the first one
 * missing. No view is stored until all have been found, so a binding object either holds every
 * field or is never created. Callers read the public final fields directly, while the root stays
 * private and is exposed through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

import im.ene.toro.widget.Container;

import jp.wasabeef.richeditor.RichEditor;

public final class ContentThrowbackPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionBulletPt;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionNumberPt;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final RichEditor captionContent;

  @NonNull
  public final RelativeLayout editorLayout;

  @NonNull
  public final Container recyclerViewNew;

  @NonNull
  public final HorizontalScrollView srcollviewLayout;

  @NonNull
  public final RelativeLayout stylingOptions;

  /**
   * The constructor is private, so bind is the only place instances are created, and each argument
   * has already passed a null check there.
   */
  private ContentThrowbackPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBgColor, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionBulletPt, @NonNull ImageButton actionItalic,
      @NonNull ImageButton actionNumberPt, @NonNull ImageButton actionTxtColor,
      @NonNull ImageButton actionUnderline, @NonNull RichEditor captionContent,
      @NonNull RelativeLayout editorLayout, @NonNull Container recyclerViewNew,
      @NonNull HorizontalScrollView srcollviewLayout, @NonNull RelativeLayout stylingOptions) {
    this.rootView = rootView;
    this.actionBgColor = actionBgColor;
    this.actionBold = actionBold;
    this.actionBulletPt = actionBulletPt;
    this.actionItalic = actionItalic;
    this.actionNumberPt = actionNumberPt;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.captionContent = captionContent;
    this.editorLayout = editorLayout;
    this.recyclerViewNew = recyclerViewNew;
    this.srcollviewLayout = srcollviewLayout;
    this.stylingOptions = stylingOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThrowbackPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThrowbackPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns this layout's own root rather than
    // the parent, while the parent still supplies layout parameters. When attachToParent is true
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_throwback_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThrowbackPostBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    // The labelled block lets any failed lookup jump straight to the single throw below, skipping
    // the constructor. At that point id and idName hold the values of the lookup that failed.
    missingId: {
      id = R.id.action_bg_color;
      idName = "actionBgColor";
      ImageButton actionBgColor = rootView.findViewById(id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.action_bold;
      idName = "actionBold";
      ImageButton actionBold = rootView.findViewById(id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_bullet_pt;
      idName = "actionBulletPt";
      ImageButton actionBulletPt = rootView.findViewById(id);
      if (actionBulletPt == null) {
        break missingId;
      }

      id = R.id.action_italic;
      idName = "actionItalic";
      ImageButton actionItalic = rootView.findViewById(id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_number_pt;
      idName = "actionNumberPt";
      ImageButton actionNumberPt = rootView.findViewById(id);
      if (actionNumberPt == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      idName = "actionTxtColor";
      ImageButton actionTxtColor = rootView.findViewById(id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      idName = "actionUnderline";
      ImageButton actionUnderline = rootView.findViewById(id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.caption_content;
      idName = "captionContent";
      RichEditor captionContent = rootView.findViewById(id);
      if (captionContent == null) {
        break missingId;
      }

      id = R.id.editor_layout;
      idName = "editorLayout";
      RelativeLayout editorLayout = rootView.findViewById(id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_new;
      idName = "recyclerViewNew";
      // recyclerViewNew is typed as Container, so the view with this ID must be that class or a
      // subclass. Otherwise the implicit cast of the findViewById result throws ClassCastException
      // instead of reaching the null check.
      Container recyclerViewNew = rootView.findViewById(id);
      if (recyclerViewNew == null) {
        break missingId;
      }

      id = R.id.srcollview_layout;
      idName = "srcollviewLayout";
      HorizontalScrollView srcollviewLayout = rootView.findViewById(id);
      if (srcollviewLayout == null) {
        break missingId;
      }

      id = R.id.styling_options;
      idName = "stylingOptions";
      RelativeLayout stylingOptions = rootView.findViewById(id);
      if (stylingOptions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a root of another type
      // fails only once every child has been found.
      return new ContentThrowbackPostBinding((ConstraintLayout) rootView, actionBgColor, actionBold,
          actionBulletPt, actionItalic, actionNumberPt, actionTxtColor, actionUnderline,
          captionContent, editorLayout, recyclerViewNew, srcollviewLayout, stylingOptions);
    }
    // Lookups run in declaration order, so when several IDs are missing the message names only the
    // first. For example, without action_italic and caption_content it ends with "actionItalic".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
