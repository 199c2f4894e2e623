/*
 * Binds the bus_route_list layout to final public fields: a RelativeLayout root with twenty-two
 * child views, among them two Buttons and several TextViews and ImageViews. Callers get an
 * instance from inflate or bind. inflate creates the tree, appends it to a parent if asked, and
 * then passes it to bind. bind looks the views up in field order and stops at the first one
 * missing, throwing with its field name, so the constructor runs only once every view has been
 * found. The binding holds no state beyond references into the view tree it wraps.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BusRouteListBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot with its RelativeLayout type kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrivalTimeValue;

  @NonNull
  public final Button arrived;

  @NonNull
  public final LinearLayout arrivedButtonCont;

  @NonNull
  public final RelativeLayout busContainer;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final LinearLayout coordinatorNameLayout;

  @NonNull
  public final RelativeLayout coordinatorNoLayout;

  @NonNull
  public final Button departed;

  @NonNull
  public final TextView locAddr;

  @NonNull
  public final RelativeLayout locValueLay;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView managedLabel;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final RelativeLayout nameLay;

  @NonNull
  public final TextView nameValue;

  /**
   * Typed TextView, so the view the layout puts under open_button must be a TextView or a subclass
   * such as Button; any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView openButton;

  @NonNull
  public final LinearLayout orderLay;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final ImageView routeConnector;

  @NonNull
  public final ImageView stopCleared;

  @NonNull
  public final TextView stopReached;

  @NonNull
  public final TextView totalSeatsValue;

  /**
   * Takes twenty-three views, the root plus one per field. Many parameters share a type, such as
   * TextView, ImageView or RelativeLayout, so their order must match both the field list and the
   * call in bind; a mismatch compiles but binds views to the wrong fields.
   */
  private BusRouteListBinding(@NonNull RelativeLayout rootView, @NonNull TextView arrivalTimeValue,
      @NonNull Button arrived, @NonNull LinearLayout arrivedButtonCont,
      @NonNull RelativeLayout busContainer, @NonNull ImageView clockIcon,
      @NonNull LinearLayout coordinatorNameLayout, @NonNull RelativeLayout coordinatorNoLayout,
      @NonNull Button departed, @NonNull TextView locAddr, @NonNull RelativeLayout locValueLay,
      @NonNull TextView locationName, @NonNull ImageView managedLabel, @NonNull ImageView mapIcon,
      @NonNull RelativeLayout nameLay, @NonNull TextView nameValue, @NonNull TextView openButton,
      @NonNull LinearLayout orderLay, @NonNull TextView orderValue,
      @NonNull ImageView routeConnector, @NonNull ImageView stopCleared,
      @NonNull TextView stopReached, @NonNull TextView totalSeatsValue) {
    this.rootView = rootView;
    this.arrivalTimeValue = arrivalTimeValue;
    this.arrived = arrived;
    this.arrivedButtonCont = arrivedButtonCont;
    this.busContainer = busContainer;
    this.clockIcon = clockIcon;
    this.coordinatorNameLayout = coordinatorNameLayout;
    this.coordinatorNoLayout = coordinatorNoLayout;
    this.departed = departed;
    this.locAddr = locAddr;
    this.locValueLay = locValueLay;
    this.locationName = locationName;
    this.managedLabel = managedLabel;
    this.mapIcon = mapIcon;
    this.nameLay = nameLay;
    this.nameValue = nameValue;
    this.openButton = openButton;
    this.orderLay = orderLay;
    this.orderValue = orderValue;
    this.routeConnector = routeConnector;
    this.stopCleared = stopCleared;
    this.stopReached = stopReached;
    this.totalSeatsValue = totalSeatsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BusRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated on its own, with no LayoutParams taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies the type of
    // LayoutParams to generate.
    View root = inflater.inflate(R.layout.bus_route_list, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws with the root already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static BusRouteListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Every successful path returns inside this labelled block; the throw after it is reached only
    // through a break.
    missingId: {
      missingId = "arrivalTimeValue";
      TextView arrivalTimeValue = rootView.findViewById(R.id.arrival_time_value);
      if (arrivalTimeValue == null) {
        break missingId;
      }

      missingId = "arrived";
      // findViewById searches the root and all its descendants, and when an id is repeated it
      // returns the first match it reaches, so only that view is bound.
      Button arrived = rootView.findViewById(R.id.arrived);
      if (arrived == null) {
        break missingId;
      }

      missingId = "arrivedButtonCont";
      // As with every lookup here, the field type on the left must match the inflated view's class
      // or be one of its supertypes; otherwise the assignment throws ClassCastException rather
      // than yielding null.
      LinearLayout arrivedButtonCont = rootView.findViewById(R.id.arrived_button_cont);
      if (arrivedButtonCont == null) {
        break missingId;
      }

      missingId = "busContainer";
      RelativeLayout busContainer = rootView.findViewById(R.id.bus_container);
      if (busContainer == null) {
        break missingId;
      }

      missingId = "clockIcon";
      ImageView clockIcon = rootView.findViewById(R.id.clock_icon);
      if (clockIcon == null) {
        break missingId;
      }

      missingId = "coordinatorNameLayout";
      LinearLayout coordinatorNameLayout = rootView.findViewById(R.id.coordinator_name_layout);
      if (coordinatorNameLayout == null) {
        break missingId;
      }

      missingId = "coordinatorNoLayout";
      RelativeLayout coordinatorNoLayout = rootView.findViewById(R.id.coordinator_no_layout);
      if (coordinatorNoLayout == null) {
        break missingId;
      }

      missingId = "departed";
      Button departed = rootView.findViewById(R.id.departed);
      if (departed == null) {
        break missingId;
      }

      missingId = "locAddr";
      TextView locAddr = rootView.findViewById(R.id.loc_addr);
      if (locAddr == null) {
        break missingId;
      }

      missingId = "locValueLay";
      RelativeLayout locValueLay = rootView.findViewById(R.id.loc_value_lay);
      if (locValueLay == null) {
        break missingId;
      }

      missingId = "locationName";
      TextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      missingId = "managedLabel";
      ImageView managedLabel = rootView.findViewById(R.id.managed_label);
      if (managedLabel == null) {
        break missingId;
      }

      missingId = "mapIcon";
      ImageView mapIcon = rootView.findViewById(R.id.map_icon);
      if (mapIcon == null) {
        break missingId;
      }

      missingId = "nameLay";
      RelativeLayout nameLay = rootView.findViewById(R.id.name_lay);
      if (nameLay == null) {
        break missingId;
      }

      missingId = "nameValue";
      TextView nameValue = rootView.findViewById(R.id.name_value);
      if (nameValue == null) {
        break missingId;
      }

      missingId = "openButton";
      TextView openButton = rootView.findViewById(R.id.open_button);
      if (openButton == null) {
        break missingId;
      }

      missingId = "orderLay";
      LinearLayout orderLay = rootView.findViewById(R.id.order_lay);
      if (orderLay == null) {
        break missingId;
      }

      missingId = "orderValue";
      TextView orderValue = rootView.findViewById(R.id.order_value);
      if (orderValue == null) {
        break missingId;
      }

      missingId = "routeConnector";
      ImageView routeConnector = rootView.findViewById(R.id.route_connector);
      if (routeConnector == null) {
        break missingId;
      }

      missingId = "stopCleared";
      ImageView stopCleared = rootView.findViewById(R.id.stop_cleared);
      if (stopCleared == null) {
        break missingId;
      }

      missingId = "stopReached";
      TextView stopReached = rootView.findViewById(R.id.stop_reached);
      if (stopReached == null) {
        break missingId;
      }

      missingId = "totalSeatsValue";
      TextView totalSeatsValue = rootView.findViewById(R.id.total_seats_value);
      if (totalSeatsValue == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after all twenty-two lookups have passed.
      return new BusRouteListBinding((RelativeLayout) rootView, arrivalTimeValue, arrived,
          arrivedButtonCont, busContainer, clockIcon, coordinatorNameLayout, coordinatorNoLayout,
          departed, locAddr, locValueLay, locationName, managedLabel, mapIcon, nameLay, nameValue,
          openButton, orderLay, orderValue, routeConnector, stopCleared, stopReached,
          totalSeatsValue);
    }
    // Example: if stop_cleared is missing, the break leaves missingId as "stopCleared", so the
    // message is "Missing required view with ID: stopCleared", and stopReached and totalSeatsValue
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
