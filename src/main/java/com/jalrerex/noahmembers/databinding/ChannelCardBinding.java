/*
 * Holds the root of the inflated channel_card layout and direct references to seven of its child
 * views, so callers do not have to look them up again. Both inflate overloads end in bind, and
 * callers that already have a root view can call bind directly. bind looks up every child by ID
 * and calls the private constructor only after all of them are found, so an instance never holds a
 * null view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ChannelCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView days;

  @NonNull
  public final RelativeLayout eventDetails;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView languages;

  @NonNull
  public final TextView timing;

  private ChannelCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView channelName,
      @NonNull TextView days, @NonNull RelativeLayout eventDetails, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull TextView languages,
      @NonNull TextView timing) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.days = days;
    this.eventDetails = eventDetails;
    this.image = image;
    this.imageContainer = imageContainer;
    this.languages = languages;
    this.timing = timing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, and bind needs that root. The parent still supplies matching layout
    // parameters. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.channel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "channelName";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this ID is not a TextView, so that case never reaches the null check.
      TextView channelName = (TextView) rootView.findViewById(R.id.channel_name);
      if (channelName == null) {
        break missingId;
      }

      missingId = "days";
      TextView days = (TextView) rootView.findViewById(R.id.days);
      if (days == null) {
        break missingId;
      }

      missingId = "eventDetails";
      RelativeLayout eventDetails = (RelativeLayout) rootView.findViewById(R.id.event_details);
      if (eventDetails == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageContainer";
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "languages";
      TextView languages = (TextView) rootView.findViewById(R.id.languages);
      if (languages == null) {
        break missingId;
      }

      missingId = "timing";
      TextView timing = (TextView) rootView.findViewById(R.id.timing);
      if (timing == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // even when all seven children exist.
      return new ChannelCardBinding((RelativeLayout) rootView, channelName, days, eventDetails,
          image, imageContainer, languages, timing);
    }
    // Only a break reaches this line, and it reports the first missing view in lookup order. For
    // example, if channel_name is found but days is not, the message ends in "days". The reported
    // string is the field name, not the resource name, so a missing channel_name is reported as
    // "channelName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
