/*
 * Binds the EditText of the link_input layout and its label TextView; the layout's root is a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up the two views under the root
 * and throws a NullPointerException naming the first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class LinkInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final, so callers reach the edit field directly without another findViewById.
   */
  @NonNull
  public final EditText logComment;

  @NonNull
  public final TextView logCommentLabel;

  private LinkInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText logComment,
      @NonNull TextView logCommentLabel) {
    this.rootView = rootView;
    this.logComment = logComment;
    this.logCommentLabel = logCommentLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the new RelativeLayout itself, which bind then
    // casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.link_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "logComment";
      EditText logComment = rootView.findViewById(R.id.log_comment);
      if (logComment == null) {
        break missingId;
      }

      missingName = "logCommentLabel";
      TextView logCommentLabel = rootView.findViewById(R.id.log_comment_label);
      if (logCommentLabel == null) {
        break missingId;
      }

      return new LinkInputBinding((RelativeLayout) rootView, logComment, logCommentLabel);
    }
    // concat joins the fixed prefix with the missing field name, for example logCommentLabel when
    // only the label ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
