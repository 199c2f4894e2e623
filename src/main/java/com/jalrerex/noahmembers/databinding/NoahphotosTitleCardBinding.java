/*
 * Binds the noahphotos_title_card layout: a LinearLayout root with a TextView, two RelativeLayouts
 * and a FlowLayout from the nex3z flowlayout library. Callers get an instance through inflate or
 * bind. inflate only creates the tree and optionally attaches it, then delegates to bind, which
 * checks the four children in order and fails on the first one that is absent. The fields are
 * fixed once built, so each binding stays tied to one tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

public final class NoahphotosTitleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final RelativeLayout albumTitle;

  @NonNull
  public final RelativeLayout photosContainer;

  @NonNull
  public final FlowLayout photosFlowlayout;

  /**
   * Private, so only bind can supply views, and bind passes only ones found under rootView.
   */
  private NoahphotosTitleCardBinding(@NonNull LinearLayout rootView, @NonNull TextView albumName,
      @NonNull RelativeLayout albumTitle, @NonNull RelativeLayout photosContainer,
      @NonNull FlowLayout photosFlowlayout) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.albumTitle = albumTitle;
    this.photosContainer = photosContainer;
    this.photosFlowlayout = photosFlowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahphotosTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahphotosTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if given, only provides layout params, and addView
    // below attaches when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.noahphotos_title_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahphotosTitleCardBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      // Order matters only for the error. With album_title and photos_flowlayout both absent, the
      // block breaks at albumTitle, and the message names that one alone.
      missingId = "albumName";
      final TextView albumName = rootView.findViewById(R.id.album_name);
      if (albumName == null) {
        break missingId;
      }
      missingId = "albumTitle";
      final RelativeLayout albumTitle = rootView.findViewById(R.id.album_title);
      if (albumTitle == null) {
        break missingId;
      }
      missingId = "photosContainer";
      final RelativeLayout photosContainer = rootView.findViewById(R.id.photos_container);
      if (photosContainer == null) {
        break missingId;
      }
      missingId = "photosFlowlayout";
      final FlowLayout photosFlowlayout = rootView.findViewById(R.id.photos_flowlayout);
      if (photosFlowlayout == null) {
        break missingId;
      }
      // The cast runs last, after all four children are found, and throws ClassCastException if
      // the root is not a LinearLayout.
      return new NoahphotosTitleCardBinding((LinearLayout) rootView, albumName, albumTitle,
          photosContainer, photosFlowlayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
