/*
 * Wraps the top-profile snippet layout in a holder for its two text views. inflate adds the
 * layout's views directly into the caller's parent and passes that parent to bind, so the parent
 * itself becomes the root.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SnippetTopProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textPosts;

  @NonNull
  public final TextView tvPosts;

  private SnippetTopProfileBinding(@NonNull View rootView, @NonNull TextView textPosts,
      @NonNull TextView tvPosts) {
    this.rootView = rootView;
    this.textPosts = textPosts;
    this.tvPosts = tvPosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetTopProfileBinding bind(@NonNull View rootView) {
    // Assigned only when a lookup fails. Each null result breaks out of the labeled block to the
    // throw, so only the first missing view is reported: with textPosts found but tvPosts absent,
    // the message is "Missing required view with ID: tvPosts".
    String missingId;
    missingId: {
      TextView textPosts = rootView.findViewById(R.id.textPosts);
      if (textPosts == null) {
        missingId = "textPosts";
        break missingId;
      }
      TextView tvPosts = rootView.findViewById(R.id.tvPosts);
      if (tvPosts == null) {
        missingId = "tvPosts";
        break missingId;
      }
      return new SnippetTopProfileBinding(rootView, textPosts, tvPosts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SnippetTopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.snippet_top_profile, parent);
    return bind(parent);
  }
}
