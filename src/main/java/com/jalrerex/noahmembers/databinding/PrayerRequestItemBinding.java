/*
 * Binds the prayer_request_item layout. inflate builds the view tree from the resource, and bind
 * then resolves five required children by id. bind either returns a binding whose public fields
 * point at those views or throws if one is absent. The RelativeLayout root is exposed through
 * getRoot so it can be added to a container.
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

public final class PrayerRequestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closePrayerRequest;

  @NonNull
  public final TextView prayerCount;

  @NonNull
  public final TextView prayerRequestContent;

  @NonNull
  public final TextView prayerRequestDate;

  @NonNull
  public final RelativeLayout prayersDetails;

  /**
   * Only bind calls this, after checking each view, so every field is non-null for the binding's
   * lifetime.
   */
  private PrayerRequestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closePrayerRequest, @NonNull TextView prayerCount,
      @NonNull TextView prayerRequestContent, @NonNull TextView prayerRequestDate,
      @NonNull RelativeLayout prayersDetails) {
    this.rootView = rootView;
    this.closePrayerRequest = closePrayerRequest;
    this.prayerCount = prayerCount;
    this.prayerRequestContent = prayerRequestContent;
    this.prayerRequestDate = prayerRequestDate;
    this.prayersDetails = prayersDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prayer_request_item, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerRequestItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name to report if that view is missing.
    int id;
    String missingName;
    // Each null lookup jumps past the return to the throw, so at most one missing view is
    // reported: the first one in this order.
    missingId: {
      id = R.id.close_prayer_request;
      missingName = "closePrayerRequest";
      TextView closePrayerRequest = rootView.findViewById(id);
      if (closePrayerRequest == null) {
        break missingId;
      }

      id = R.id.prayer_count;
      missingName = "prayerCount";
      TextView prayerCount = rootView.findViewById(id);
      if (prayerCount == null) {
        break missingId;
      }

      id = R.id.prayer_request_content;
      missingName = "prayerRequestContent";
      TextView prayerRequestContent = rootView.findViewById(id);
      if (prayerRequestContent == null) {
        break missingId;
      }

      id = R.id.prayer_request_date;
      missingName = "prayerRequestDate";
      TextView prayerRequestDate = rootView.findViewById(id);
      if (prayerRequestDate == null) {
        break missingId;
      }

      id = R.id.prayers_details;
      missingName = "prayersDetails";
      RelativeLayout prayersDetails = rootView.findViewById(id);
      if (prayersDetails == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to succeed.
      return new PrayerRequestItemBinding((RelativeLayout) rootView, closePrayerRequest,
          prayerCount, prayerRequestContent, prayerRequestDate, prayersDetails);
    }
    // For example, if close_prayer_request and prayer_count resolve but prayer_request_content
    // does not, the message ends with prayerRequestContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
