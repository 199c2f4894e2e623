/*
 * Ties the bus_services_list layout to typed fields, so callers reach its seventeen child views
 * without their own lookups. Either inflate overload builds the view tree from the layout and
 * hands it to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all of them are found. A missing child makes bind throw a
 * NullPointerException naming the first absent field, so no binding object is ever built with a
 * null view. getRoot returns the RelativeLayout at the top of that tree for the caller to place on
 * screen.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BusServicesListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it is given to RelativeLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields hold references found once in bind, so reading them costs no further lookup.
   * Being final, they stay fixed for the life of the binding.
   */
  @NonNull
  public final TextView busServiceStatus;

  @NonNull
  public final TextView busType;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView coordinatorName;

  @NonNull
  public final LinearLayout coordinatorNameLayout;

  @NonNull
  public final TextView coordinatorNo;

  @NonNull
  public final LinearLayout coordinatorNoLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView managedLabel;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final FrameLayout threadPictureContainer;

  @NonNull
  public final TextView totalSeatsValue;

  /**
   * Private, so bind is the only way in. It stores views that bind has already checked and does
   * not test them again.
   */
  private BusServicesListBinding(@NonNull RelativeLayout rootView, @NonNull TextView busServiceStatus,
      @NonNull TextView busType, @NonNull CardView cardView, @NonNull TextView coordinatorName,
      @NonNull LinearLayout coordinatorNameLayout, @NonNull TextView coordinatorNo,
      @NonNull LinearLayout coordinatorNoLayout, @NonNull RelativeLayout detailsLayout,
      @NonNull TextView eventName, @NonNull TextView managedLabel, @NonNull LinearLayout nameLay,
      @NonNull TextView nameValue, @NonNull ImageView picture, @NonNull TextView serviceDate,
      @NonNull TextView startTime, @NonNull FrameLayout threadPictureContainer,
      @NonNull TextView totalSeatsValue) {
    this.rootView = rootView;
    this.busServiceStatus = busServiceStatus;
    this.busType = busType;
    this.cardView = cardView;
    this.coordinatorName = coordinatorName;
    this.coordinatorNameLayout = coordinatorNameLayout;
    this.coordinatorNo = coordinatorNo;
    this.coordinatorNoLayout = coordinatorNoLayout;
    this.detailsLayout = detailsLayout;
    this.eventName = eventName;
    this.managedLabel = managedLabel;
    this.nameLay = nameLay;
    this.nameValue = nameValue;
    this.picture = picture;
    this.serviceDate = serviceDate;
    this.startTime = startTime;
    this.threadPictureContainer = threadPictureContainer;
    this.totalSeatsValue = totalSeatsValue;
  }

  /**
   * Returns the same object on every call: the view that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with a null parent and no attaching. With no parent, LayoutInflater
   * cannot build layout params for the root, so its XML size attributes take effect only once it
   * is added to a container.
   */
  @NonNull
  public static BusServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is always false here and done by hand below, so bind receives the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.bus_services_list, parent, false);
    // Passing true with a null parent fails on addView with a NullPointerException, so attaching
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from bus_services_list, not only one from inflate.
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static BusServicesListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // Set before each lookup so that, whichever break fires, it already holds the field name of
    // the view that was not found.
    String missingId;
    // Labeled block: a break jumps past the return straight to the throw, so one exit handles
    // every missing view.
    missingId: {
      id = R.id.bus_service_status;
      missingId = "busServiceStatus";
      // findViewById's result is cast to the declared type. A view with this id but another class
      // raises ClassCastException rather than taking the null path.
      TextView busServiceStatus = rootView.findViewById(id);
      if (busServiceStatus == null) {
        break missingId;
      }

      id = R.id.bus_type;
      missingId = "busType";
      TextView busType = rootView.findViewById(id);
      if (busType == null) {
        break missingId;
      }

      id = R.id.card_view;
      missingId = "cardView";
      // Example: if the layout had no card_view, the first two lookups succeed and this one
      // returns null. The break then leaves with missingId "cardView", and the throw reports
      // "Missing required view with ID: cardView".
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coordinator_name;
      missingId = "coordinatorName";
      TextView coordinatorName = rootView.findViewById(id);
      if (coordinatorName == null) {
        break missingId;
      }

      id = R.id.coordinator_name_layout;
      missingId = "coordinatorNameLayout";
      LinearLayout coordinatorNameLayout = rootView.findViewById(id);
      if (coordinatorNameLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_no;
      missingId = "coordinatorNo";
      TextView coordinatorNo = rootView.findViewById(id);
      if (coordinatorNo == null) {
        break missingId;
      }

      id = R.id.coordinator_no_layout;
      missingId = "coordinatorNoLayout";
      LinearLayout coordinatorNoLayout = rootView.findViewById(id);
      if (coordinatorNoLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      missingId = "detailsLayout";
      RelativeLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.event_name;
      missingId = "eventName";
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.managed_label;
      missingId = "managedLabel";
      TextView managedLabel = rootView.findViewById(id);
      if (managedLabel == null) {
        break missingId;
      }

      id = R.id.name_lay;
      missingId = "nameLay";
      LinearLayout nameLay = rootView.findViewById(id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.name_value;
      missingId = "nameValue";
      TextView nameValue = rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.picture;
      missingId = "picture";
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.service_date;
      missingId = "serviceDate";
      TextView serviceDate = rootView.findViewById(id);
      if (serviceDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      missingId = "startTime";
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.threadPictureContainer;
      missingId = "threadPictureContainer";
      FrameLayout threadPictureContainer = rootView.findViewById(id);
      if (threadPictureContainer == null) {
        break missingId;
      }

      id = R.id.total_seats_value;
      missingId = "totalSeatsValue";
      TextView totalSeatsValue = rootView.findViewById(id);
      if (totalSeatsValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found views. The cast of rootView to
      // RelativeLayout throws ClassCastException if the tree's top is some other class.
      return new BusServicesListBinding((RelativeLayout) rootView, busServiceStatus, busType,
          cardView, coordinatorName, coordinatorNameLayout, coordinatorNo, coordinatorNoLayout,
          detailsLayout, eventName, managedLabel, nameLay, nameValue, picture, serviceDate,
          startTime, threadPictureContainer, totalSeatsValue);
    }
    // The message carries the Java field name from missingId rather than the resource name held in
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
