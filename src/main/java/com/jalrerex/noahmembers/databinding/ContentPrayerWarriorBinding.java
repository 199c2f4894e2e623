/*
 * Wraps the views of the content_prayer_warrior layout in one object whose final fields hold each
 * of its ten required children. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every child by resource ID in a fixed order. It builds the instance only when all ten are
 * found; otherwise it throws before any object exists, so a returned binding never holds a null
 * field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentPrayerWarriorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkNewRequests;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyPrayerView;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final Button prayed;

  @NonNull
  public final ScrollView prayerDetailsContainer;

  @NonNull
  public final TextView prayerRequestContent;

  @NonNull
  public final TextView prayerRequestDate;

  @NonNull
  public final RelativeLayout prayersDetails;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * field was found before construction.
   */
  private ContentPrayerWarriorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkNewRequests, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyPrayerView, @NonNull TextView fromLabel,
      @NonNull TextView memberName, @NonNull Button prayed,
      @NonNull ScrollView prayerDetailsContainer, @NonNull TextView prayerRequestContent,
      @NonNull TextView prayerRequestDate, @NonNull RelativeLayout prayersDetails) {
    this.rootView = rootView;
    this.checkNewRequests = checkNewRequests;
    this.emptyMessage = emptyMessage;
    this.emptyPrayerView = emptyPrayerView;
    this.fromLabel = fromLabel;
    this.memberName = memberName;
    this.prayed = prayed;
    this.prayerDetailsContainer = prayerDetailsContainer;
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
  public static ContentPrayerWarriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrayerWarriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps bind working on the inflated root
    // itself; with attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.content_prayer_warrior, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrayerWarriorBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view is reported by it.
    String missingId;
    // Lookups run in declaration order and the first null breaks out of the block, so the rest are
    // skipped and missingId still names the failed one; if check_new_requests and prayed were both
    // absent, only checkNewRequests is reported.
    missing: {
      missingId = "checkNewRequests";
      Button checkNewRequests = rootView.findViewById(R.id.check_new_requests);
      if (checkNewRequests == null) {
        break missing;
      }

      missingId = "emptyMessage";
      TextView emptyMessage = rootView.findViewById(R.id.empty_message);
      if (emptyMessage == null) {
        break missing;
      }

      missingId = "emptyPrayerView";
      RelativeLayout emptyPrayerView = rootView.findViewById(R.id.empty_prayer_view);
      if (emptyPrayerView == null) {
        break missing;
      }

      missingId = "fromLabel";
      TextView fromLabel = rootView.findViewById(R.id.from_label);
      if (fromLabel == null) {
        break missing;
      }

      missingId = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missing;
      }

      missingId = "prayed";
      Button prayed = rootView.findViewById(R.id.prayed);
      if (prayed == null) {
        break missing;
      }

      missingId = "prayerDetailsContainer";
      ScrollView prayerDetailsContainer = rootView.findViewById(R.id.prayer_details_container);
      if (prayerDetailsContainer == null) {
        break missing;
      }

      missingId = "prayerRequestContent";
      TextView prayerRequestContent = rootView.findViewById(R.id.prayer_request_content);
      if (prayerRequestContent == null) {
        break missing;
      }

      missingId = "prayerRequestDate";
      TextView prayerRequestDate = rootView.findViewById(R.id.prayer_request_date);
      if (prayerRequestDate == null) {
        break missing;
      }

      missingId = "prayersDetails";
      RelativeLayout prayersDetails = rootView.findViewById(R.id.prayers_details);
      if (prayersDetails == null) {
        break missing;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // type fails with a ClassCastException rather than the missing-view exception.
      return new ContentPrayerWarriorBinding((RelativeLayout) rootView, checkNewRequests,
          emptyMessage, emptyPrayerView, fromLabel, memberName, prayed, prayerDetailsContainer,
          prayerRequestContent, prayerRequestDate, prayersDetails);
    }
    // Reached only through a break, so missingId always holds the field name set just before the
    // failing lookup, for example "Missing required view with ID: memberName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
