/*
 * Binds the prayer request list layout: a FrameLayout holding a list container with a
 * RecyclerView, and a separate empty-state view with its message text. Both groups are exposed,
 * and nothing here sets their visibility. inflate builds the layout and hands the root to bind,
 * which resolves all four views or throws a NullPointerException naming the first missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPrayerRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyPrayerView;

  @NonNull
  public final RelativeLayout listContainer;

  /**
   * Typed as the androidx RecyclerView, so the element with id prayer_request_list must be that
   * class or a subclass. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView prayerRequestList;

  private ContentPrayerRequestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyPrayerView,
      @NonNull RelativeLayout listContainer, @NonNull RecyclerView prayerRequestList) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptyPrayerView = emptyPrayerView;
    this.listContainer = listContainer;
    this.prayerRequestList = prayerRequestList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrayerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root itself when attachToParent is true, which needs a
   * non-null parent. bind always gets the layout root.
   */
  @NonNull
  public static ContentPrayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_prayer_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order, so with both empty_message and list_container missing, the
   * message names emptyMessage. The cast at the end throws ClassCastException unless the root is a
   * FrameLayout.
   */
  @NonNull
  public static ContentPrayerRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "emptyMessage";
      TextView emptyMessage = rootView.findViewById(R.id.empty_message);
      if (emptyMessage == null) {
        break missingId;
      }

      missingId = "emptyPrayerView";
      RelativeLayout emptyPrayerView = rootView.findViewById(R.id.empty_prayer_view);
      if (emptyPrayerView == null) {
        break missingId;
      }

      missingId = "listContainer";
      RelativeLayout listContainer = rootView.findViewById(R.id.list_container);
      if (listContainer == null) {
        break missingId;
      }

      missingId = "prayerRequestList";
      RecyclerView prayerRequestList = rootView.findViewById(R.id.prayer_request_list);
      if (prayerRequestList == null) {
        break missingId;
      }

      return new ContentPrayerRequestBinding((FrameLayout) rootView, emptyMessage, emptyPrayerView,
          listContainer, prayerRequestList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
