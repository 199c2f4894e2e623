/*
 * Binds the youtube_item_row layout to typed fields for a channel title, a title and a thumbnail
 * image. The inflate methods create the view tree and pass it to bind, which finds each child by
 * ID and wraps the three with the RelativeLayout root. If a child is missing, bind throws a
 * NullPointerException that names the field.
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

public final class YoutubeItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoThumb;

  private YoutubeItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelTitle, @NonNull TextView title, @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.title = title;
    this.videoThumb = videoThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when
    // attachToParent is true, which then needs a non-null parent, so the binding always wraps the
    // row's own root.
    View root = inflater.inflate(R.layout.youtube_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it needs before the null check.
    String missingId;
    // The lookups run in the order channelTitle, title, videoThumb, and the first missing view
    // ends the block. For example, if only video_thumb is absent, the exception message ends in
    // "videoThumb".
    missingId: {
      missingId = "channelTitle";
      TextView channelTitle = rootView.findViewById(R.id.channel_title);
      if (channelTitle == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "videoThumb";
      ImageView videoThumb = rootView.findViewById(R.id.video_thumb);
      if (videoThumb == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all three children are found.
      return new YoutubeItemRowBinding((RelativeLayout) rootView, channelTitle, title, videoThumb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
