/*
 * Holds typed references into the podcast_item_view layout: a RelativeLayout root and five
 * children, two TextViews, a RelativeLayout, a LinearLayout and an ImageView. inflate produces the
 * tree and passes it to bind. bind checks the IDs in a fixed order and builds the holder only when
 * every one is found, so a holder never contains a null field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PodcastItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final TextView titleValue;

  private PodcastItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionValue, @NonNull RelativeLayout mainContainer,
      @NonNull LinearLayout nameLayout, @NonNull ImageView podcastImage,
      @NonNull TextView titleValue) {
    this.rootView = rootView;
    this.descriptionValue = descriptionValue;
    this.mainContainer = mainContainer;
    this.nameLayout = nameLayout;
    this.podcastImage = podcastImage;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and attach false, the inflater only uses parent to create matching
    // LayoutParams; the explicit addView below performs the attachment.
    View root = inflater.inflate(R.layout.podcast_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.description_value;
      TextView descriptionValue = rootView.findViewById(id);
      if (descriptionValue == null) {
        missingId = "descriptionValue";
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        missingId = "mainContainer";
        break missingId;
      }

      // This ID is camel-case, unlike the others here, so the layout must declare it exactly as
      // nameLayout.
      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        missingId = "nameLayout";
        break missingId;
      }

      id = R.id.podcast_image;
      ImageView podcastImage = rootView.findViewById(id);
      if (podcastImage == null) {
        missingId = "podcastImage";
        break missingId;
      }

      id = R.id.title_value;
      TextView titleValue = rootView.findViewById(id);
      if (titleValue == null) {
        missingId = "titleValue";
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; binding a child view instead throws
      // ClassCastException.
      return new PodcastItemViewBinding((RelativeLayout) rootView, descriptionValue, mainContainer,
          nameLayout, podcastImage, titleValue);
    }
    // Lookups run in order and stop at the first miss, so if both title_value and podcast_image
    // are absent the message names podcastImage only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
