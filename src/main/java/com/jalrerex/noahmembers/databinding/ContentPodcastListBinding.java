/*
 * Inflates or wraps the content_podcast_list layout and keeps typed references to its
 * RelativeLayout root, an error container, an error message TextView and a RecyclerView. It looks
 * up the same three IDs as ContentPodcastHomeBinding but inflates a different layout resource.
 * bind resolves each child once, so every returned object has all references set, and an absent ID
 * throws an exception naming it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPodcastListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView podcastList;

  private ContentPodcastListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMsg,
      @NonNull RecyclerView podcastList) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
    this.podcastList = podcastList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving the caller to place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params at inflation, and attachment is explicit
    // below. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_podcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPodcastListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before searching, and a null result jumps to the throw. Only the
    // first missing view is reported: with errorContainer absent, the message ends in
    // "errorContainer" whatever else is missing.
    missingId: {
      missingId = "errorContainer";
      RelativeLayout errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMsg";
      TextView errorMsg = (TextView) rootView.findViewById(R.id.error_msg);
      if (errorMsg == null) {
        break missingId;
      }

      missingId = "podcastList";
      RecyclerView podcastList = (RecyclerView) rootView.findViewById(R.id.podcast_list);
      if (podcastList == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other type.
      return new ContentPodcastListBinding((RelativeLayout) rootView, errorContainer, errorMsg,
          podcastList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
