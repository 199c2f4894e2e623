/*
 * Binds the thread_card layout: a RelativeLayout root holding a title, a message and an
 * update-date TextView, plus an ImageView inside a RelativeLayout picture container. Inflate
 * creates the view tree and bind resolves all five children by id, then stores them in public
 * final fields for the caller to fill in. A single missing child makes bind throw, naming the
 * first absent view in the order message, threadPicture, threadPictureContainer, title,
 * updateDate.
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

public final class ThreadCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView threadPicture;

  /**
   * Required like the other children. Bind looks it up by its own id and does not check how it
   * relates to threadPicture.
   */
  @NonNull
  public final RelativeLayout threadPictureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateDate;

  private ThreadCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull ImageView threadPicture, @NonNull RelativeLayout threadPictureContainer,
      @NonNull TextView title, @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.message = message;
    this.threadPicture = threadPicture;
    this.threadPictureContainer = threadPictureContainer;
    this.title = title;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params while returning the
    // card's own root.
    View root = inflater.inflate(R.layout.thread_card, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadCardBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    // Each failed lookup sets missingId and jumps past the return, so later children are never
    // searched. For example, a missing threadPicture produces "Missing required view with ID:
    // threadPicture" even if title is also gone.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        missingId = "message";
        break missingId;
      }

      id = R.id.thread_picture;
      ImageView threadPicture = rootView.findViewById(id);
      if (threadPicture == null) {
        missingId = "threadPicture";
        break missingId;
      }

      id = R.id.thread_picture_container;
      RelativeLayout threadPictureContainer = rootView.findViewById(id);
      if (threadPictureContainer == null) {
        missingId = "threadPictureContainer";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = rootView.findViewById(id);
      if (updateDate == null) {
        missingId = "updateDate";
        break missingId;
      }

      // All five children were found. The root must be a RelativeLayout for this cast to succeed.
      return new ThreadCardBinding((RelativeLayout) rootView, message, threadPicture,
          threadPictureContainer, title, updateDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
