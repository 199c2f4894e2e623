/*
 * Binds the service_request_card layout by inflating it or wrapping an existing root, then looks
 * up twenty views by ID and keeps them in public final fields. Fifteen come in sets of a text
 * view, an image view and a RelativeLayout that share a name prefix (conductedBy, location,
 * memberName3, primaryMember, secondaryMember). The other five are two date text views,
 * dateLayout, houseDedicationItemList and serviceTypeText. Both inflate overloads end in bind, the
 * only caller of the private constructor, so no field of an instance is null. bind casts the root
 * to RelativeLayout and throws rather than return a partial binding when any ID is missing.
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

public final class ServiceRequestCardBinding implements ViewBinding {
  /**
   * Private root, returned as a RelativeLayout by getRoot; each field below was found by ID by
   * searching from this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conductedBy;

  @NonNull
  public final ImageView conductedByImage;

  @NonNull
  public final RelativeLayout conductedByLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * Despite its name, this field is a single RelativeLayout and not a list view; bind looks it up
   * the same way as any other container.
   */
  @NonNull
  public final RelativeLayout houseDedicationItemList;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView memberName3;

  @NonNull
  public final ImageView memberName3Image;

  @NonNull
  public final RelativeLayout memberName3Layout;

  @NonNull
  public final TextView primaryMember;

  @NonNull
  public final ImageView primaryMemberImage;

  @NonNull
  public final RelativeLayout primaryMemberLayout;

  /**
   * The date is split across two text views, publishedDay and publishedMonth. Each is looked up on
   * its own, and bind does not check that either sits inside dateLayout.
   */
  @NonNull
  public final TextView publishedDay;

  @NonNull
  public final TextView publishedMonth;

  @NonNull
  public final TextView secondaryMember;

  @NonNull
  public final ImageView secondaryMemberImage;

  @NonNull
  public final RelativeLayout secondaryMemberLayout;

  @NonNull
  public final TextView serviceTypeText;

  /**
   * The constructor only stores references. The parameter order must match the argument order in
   * bind. Eight parameters share the type TextView, so swapping two of them would still compile
   * and would bind the wrong view.
   */
  private ServiceRequestCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conductedBy, @NonNull ImageView conductedByImage,
      @NonNull RelativeLayout conductedByLayout, @NonNull RelativeLayout dateLayout,
      @NonNull RelativeLayout houseDedicationItemList, @NonNull TextView location,
      @NonNull ImageView locationImage, @NonNull RelativeLayout locationLayout,
      @NonNull TextView memberName3, @NonNull ImageView memberName3Image,
      @NonNull RelativeLayout memberName3Layout, @NonNull TextView primaryMember,
      @NonNull ImageView primaryMemberImage, @NonNull RelativeLayout primaryMemberLayout,
      @NonNull TextView publishedDay, @NonNull TextView publishedMonth,
      @NonNull TextView secondaryMember, @NonNull ImageView secondaryMemberImage,
      @NonNull RelativeLayout secondaryMemberLayout, @NonNull TextView serviceTypeText) {
    this.rootView = rootView;
    this.conductedBy = conductedBy;
    this.conductedByImage = conductedByImage;
    this.conductedByLayout = conductedByLayout;
    this.dateLayout = dateLayout;
    this.houseDedicationItemList = houseDedicationItemList;
    this.location = location;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.memberName3 = memberName3;
    this.memberName3Image = memberName3Image;
    this.memberName3Layout = memberName3Layout;
    this.primaryMember = primaryMember;
    this.primaryMemberImage = primaryMemberImage;
    this.primaryMemberLayout = primaryMemberLayout;
    this.publishedDay = publishedDay;
    this.publishedMonth = publishedMonth;
    this.secondaryMember = secondaryMember;
    this.secondaryMemberImage = secondaryMemberImage;
    this.secondaryMemberLayout = secondaryMemberLayout;
    this.serviceTypeText = serviceTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, which has a parent only if inflate attached it
    // or the caller added it somewhere.
    return rootView;
  }

  @NonNull
  public static ServiceRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the card is not placed in any container until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the card's own root; the
    // attachToParent flag is applied separately below.
    View root = inflater.inflate(R.layout.service_request_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because this is
      // the only place the nullable parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Labelled block: the twenty lookups run in field order, and each break jumps to the throw. So
    // only the first missing ID in this order is reported, and later IDs are not checked; only a
    // run that finds all twenty reaches the return.
    missingId: {
      id = R.id.conducted_by;
      missingName = "conductedBy";
      TextView conductedBy = rootView.findViewById(id);
      if (conductedBy == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root. For example, conductedByImage is
      // accepted even if it is not inside conductedByLayout, because the lookups never check
      // nesting.
      id = R.id.conducted_by_image;
      missingName = "conductedByImage";
      ImageView conductedByImage = rootView.findViewById(id);
      if (conductedByImage == null) {
        break missingId;
      }

      id = R.id.conducted_by_layout;
      missingName = "conductedByLayout";
      RelativeLayout conductedByLayout = rootView.findViewById(id);
      if (conductedByLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      missingName = "dateLayout";
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.house_dedication_item_list;
      missingName = "houseDedicationItemList";
      RelativeLayout houseDedicationItemList = rootView.findViewById(id);
      if (houseDedicationItemList == null) {
        break missingId;
      }

      id = R.id.location;
      missingName = "location";
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_image;
      missingName = "locationImage";
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.location_layout;
      missingName = "locationLayout";
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.member_name3;
      missingName = "memberName3";
      TextView memberName3 = rootView.findViewById(id);
      if (memberName3 == null) {
        break missingId;
      }

      id = R.id.member_name3_image;
      missingName = "memberName3Image";
      ImageView memberName3Image = rootView.findViewById(id);
      if (memberName3Image == null) {
        break missingId;
      }

      id = R.id.member_name3_layout;
      missingName = "memberName3Layout";
      RelativeLayout memberName3Layout = rootView.findViewById(id);
      if (memberName3Layout == null) {
        break missingId;
      }

      id = R.id.primary_member;
      missingName = "primaryMember";
      TextView primaryMember = rootView.findViewById(id);
      if (primaryMember == null) {
        break missingId;
      }

      id = R.id.primary_member_image;
      missingName = "primaryMemberImage";
      ImageView primaryMemberImage = rootView.findViewById(id);
      if (primaryMemberImage == null) {
        break missingId;
      }

      id = R.id.primary_member_layout;
      missingName = "primaryMemberLayout";
      RelativeLayout primaryMemberLayout = rootView.findViewById(id);
      if (primaryMemberLayout == null) {
        break missingId;
      }

      id = R.id.published_day;
      missingName = "publishedDay";
      TextView publishedDay = rootView.findViewById(id);
      if (publishedDay == null) {
        break missingId;
      }

      id = R.id.published_month;
      missingName = "publishedMonth";
      TextView publishedMonth = rootView.findViewById(id);
      if (publishedMonth == null) {
        break missingId;
      }

      id = R.id.secondary_member;
      missingName = "secondaryMember";
      TextView secondaryMember = rootView.findViewById(id);
      if (secondaryMember == null) {
        break missingId;
      }

      id = R.id.secondary_member_image;
      missingName = "secondaryMemberImage";
      ImageView secondaryMemberImage = rootView.findViewById(id);
      if (secondaryMemberImage == null) {
        break missingId;
      }

      id = R.id.secondary_member_layout;
      missingName = "secondaryMemberLayout";
      RelativeLayout secondaryMemberLayout = rootView.findViewById(id);
      if (secondaryMemberLayout == null) {
        break missingId;
      }

      id = R.id.service_type_text;
      missingName = "serviceTypeText";
      TextView serviceTypeText = rootView.findViewById(id);
      if (serviceTypeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // twenty lookups succeed.
      return new ServiceRequestCardBinding((RelativeLayout) rootView, conductedBy,
          conductedByImage, conductedByLayout, dateLayout, houseDedicationItemList, location,
          locationImage, locationLayout, memberName3, memberName3Image, memberName3Layout,
          primaryMember, primaryMemberImage, primaryMemberLayout, publishedDay, publishedMonth,
          secondaryMember, secondaryMemberImage, secondaryMemberLayout, serviceTypeText);
    }
    // Worked case: if only R.id.published_month is absent, the first fifteen lookups succeed and
    // the sixteenth fails. The message ends with publishedMonth, and the last four views
    // (secondaryMember through serviceTypeText) are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
