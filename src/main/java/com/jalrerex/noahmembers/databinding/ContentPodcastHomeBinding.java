/*
 * Inflates or wraps the content_podcast_home layout and keeps typed references to its
 * RelativeLayout root, an error container, an error message TextView and a RecyclerView. The
 * inflate overloads create the view tree and bind resolves the three children by ID. An instance
 * is built only when every lookup succeeds, and a missing child triggers an exception naming it.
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

public final class ContentPodcastHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView podcastList;

  private ContentPodcastHomeBinding(@NonNull RelativeLayout rootView,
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
  public static ContentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPodcastHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, and attachment happens
    // manually afterward. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_podcast_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPodcastHomeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The first null lookup breaks out with its name still in missingId. If errorMsg and
    // podcastList are both absent, the message ends in "errorMsg", because the lookups run in this
    // order.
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

      // Requires a RelativeLayout root; another root type makes this cast throw
      // ClassCastException.
      return new ContentPodcastHomeBinding((RelativeLayout) rootView, errorContainer, errorMsg,
          podcastList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
