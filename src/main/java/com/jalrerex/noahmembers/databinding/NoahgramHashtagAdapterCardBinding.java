/*
 * Binds a hashtag card layout whose RelativeLayout root holds two containers and two texts, a
 * title and a count. The inflate methods create the views and pass the root to bind, which finds
 * the four children by id in order. bind returns a populated instance, or throws with the field
 * name of the first child that is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramHashtagAdapterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout eventInfo;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  private NoahgramHashtagAdapterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eventInfo, @NonNull TextView tagCount,
      @NonNull RelativeLayout threadPictureContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.eventInfo = eventInfo;
    this.tagCount = tagCount;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramHashtagAdapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached root and must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramHashtagAdapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters. The manual addView below
    // means a null parent combined with attachToParent true throws.
    View root = inflater.inflate(R.layout.noahgram_hashtag_adapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramHashtagAdapterCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Checks run as eventInfo, tagCount, threadPictureContainer, title.
    // R.id.threadPictureContainer is camelCase while the others are snake_case, so each id must
    // match the layout exactly as written. If only R.id.title is missing, three lookups succeed
    // and the error names "title".
    missingId: {
      missingId = "eventInfo";
      RelativeLayout eventInfo = rootView.findViewById(R.id.event_info);
      if (eventInfo == null) {
        break missingId;
      }

      missingId = "tagCount";
      TextView tagCount = rootView.findViewById(R.id.tag_count);
      if (tagCount == null) {
        break missingId;
      }

      missingId = "threadPictureContainer";
      RelativeLayout threadPictureContainer = rootView.findViewById(R.id.threadPictureContainer);
      if (threadPictureContainer == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new NoahgramHashtagAdapterCardBinding((RelativeLayout) rootView, eventInfo, tagCount,
          threadPictureContainer, title);
    }
    // The message names only the first missing view, so fixing one id can reveal a later one on
    // the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
