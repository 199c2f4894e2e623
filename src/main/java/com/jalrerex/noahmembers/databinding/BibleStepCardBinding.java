/*
 * Binds the bible_step_card layout, whose RelativeLayout root holds four looked-up views:
 * description, name and verses as TextViews, and video as an ImageView. inflate builds the tree
 * and bind resolves the four IDs in that order. bind returns a populated holder, or throws at the
 * first missing ID.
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

public final class BibleStepCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView verses;

  @NonNull
  public final ImageView video;

  private BibleStepCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull TextView name, @NonNull TextView verses, @NonNull ImageView video) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.verses = verses;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleStepCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleStepCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bible_step_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleStepCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingName;
    // Example: if R.id.video is absent, the three text lookups succeed and the exception message
    // ends with video.
    missingId: {
      id = R.id.description;
      missingName = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.verses;
      missingName = "verses";
      // A view under R.id.verses that is not a TextView throws ClassCastException here rather than
      // being reported as missing.
      TextView verses = rootView.findViewById(id);
      if (verses == null) {
        break missingId;
      }

      id = R.id.video;
      missingName = "video";
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException.
      return new BibleStepCardBinding((RelativeLayout) rootView, description, name, verses, video);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
