/*
 * Binds the caption_input layout to typed references for its five child views, including the
 * EditText logComment and the TextView characterLength. Both inflate overloads build the tree from
 * the layout and pass it to bind. bind looks up each child by id in declaration order and throws a
 * NullPointerException naming the first one missing. Only a full set of found views reaches the
 * private constructor, and getRoot then hands back the RelativeLayout at the top.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class CaptionInputBinding implements ViewBinding {
  /**
   * Both this root and contRel are RelativeLayouts. contRel is a child found by id, while rootView
   * is the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView characterLength;

  @NonNull
  public final RelativeLayout contRel;

  @NonNull
  public final LinearLayout lableCont;

  @NonNull
  public final EditText logComment;

  @NonNull
  public final TextView logCommentLabel;

  private CaptionInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView characterLength,
      @NonNull RelativeLayout contRel, @NonNull LinearLayout lableCont, @NonNull EditText logComment,
      @NonNull TextView logCommentLabel) {
    this.rootView = rootView;
    this.characterLength = characterLength;
    this.contRel = contRel;
    this.lableCont = lableCont;
    this.logComment = logComment;
    this.logCommentLabel = logCommentLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in the inflater call, so bind always receives the layout root and not
    // the parent. The parent is only consulted for layout params.
    View root = inflater.inflate(R.layout.caption_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Each break leaves this block with missingId still naming the view just looked up. For
    // example, a layout lacking log_comment passes the first three checks and ends with
    // "logComment" in the message.
    missingId: {
      id = R.id.character_length;
      missingId = "characterLength";
      TextView characterLength = rootView.findViewById(id);
      if (characterLength == null) {
        break missingId;
      }

      id = R.id.cont_rel;
      missingId = "contRel";
      RelativeLayout contRel = rootView.findViewById(id);
      if (contRel == null) {
        break missingId;
      }

      id = R.id.lable_cont;
      missingId = "lableCont";
      LinearLayout lableCont = rootView.findViewById(id);
      if (lableCont == null) {
        break missingId;
      }

      id = R.id.log_comment;
      missingId = "logComment";
      EditText logComment = rootView.findViewById(id);
      if (logComment == null) {
        break missingId;
      }

      id = R.id.log_comment_label;
      missingId = "logCommentLabel";
      TextView logCommentLabel = rootView.findViewById(id);
      if (logCommentLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class throws
      // ClassCastException.
      return new CaptionInputBinding((RelativeLayout) rootView, characterLength, contRel, lableCont,
          logComment, logCommentLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
