/*
 * Wraps the reply_input layout, a RelativeLayout root holding an EditText and a TextView, in an
 * object with typed references to both. The inflate methods build the tree and hand its root to
 * bind. bind looks up log_comment and then log_comment_label, and either constructs the binding or
 * throws, naming the first view it could not find.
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

public final class ReplyInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText logComment;

  @NonNull
  public final TextView logCommentLabel;

  private ReplyInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText logComment,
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
  public static ReplyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree comes back detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but returned unattached, so bind searches
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.reply_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyInputBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Searched first; if both IDs are absent, only logComment is reported.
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

      // The root must be a RelativeLayout; any other type fails this cast once both lookups have
      // passed.
      return new ReplyInputBinding((RelativeLayout) rootView, logComment, logCommentLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
