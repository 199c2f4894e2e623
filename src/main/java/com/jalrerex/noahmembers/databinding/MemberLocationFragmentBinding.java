package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.gms.maps.MapView;

/**
 * A view binding representing layout {@code R.layout.member_location_fragment}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberLocationFragmentBinding implements ViewBinding {
  /**
   * The root is a FrameLayout. It and the four views are assigned once from checked lookups and
   * are never null.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final LinearLayout locationMarker;

  /**
   * The binding only finds the map; the host still has to forward lifecycle calls such as onCreate
   * and onResume to this MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button setCurrentAddress;

  private MemberLocationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageMarker, @NonNull LinearLayout locationMarker,
      @NonNull MapView mapView, @NonNull Button setCurrentAddress) {
    this.rootView = rootView;
    this.imageMarker = imageMarker;
    this.locationMarker = locationMarker;
    this.mapView = mapView;
    this.setCurrentAddress = setCurrentAddress;
  }

  /**
   * Typed as FrameLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberLocationFragmentBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_location_fragment} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberLocationFragmentBinding} instance.
   */
  @NonNull
  public static MemberLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberLocationFragmentBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_location_fragment} is inflated and passed into {@link #bind(View)}.
   * <p>
   * The {@code attachToParent} parameter determines whether the {@code root} view is attached
   * to the {@code parent} view of the inflated layout. For more information on attaching immediately
   * while inflating a layout when a parent is available, see the
   * <a href="https://developer.android.com/reference/android/view/LayoutInflater.html#inflate(org.xmlpull.v1.XmlPullParser, android.view.ViewGroup, boolean)">
   * LayoutInflater</a> documentation.
   *
   * @param parent a {@link ViewGroup} to be the parent of the inflated layout.
   *
   * @param attachToParent a boolean indicating whether to bind the inflated layout
   * to its parent {@code ViewGroup}.
   *
   * @return a new {@link MemberLocationFragmentBinding} instance.
   */
  @NonNull
  public static MemberLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.member_location_fragment, parent, false);
    // Requires a non-null parent; a null one throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to the view binding's properties. This occurs when the
   * layout is manually set in the {@link androidx.fragment.app.Fragment#onCreateView} or in
   * {@link android.app.Activity#onCreate}, normally facilitated by the inflate methods. In this
   * case, the {@code rootView} passed in must match the layout used to generate this view binding.
   *
   * @param rootView the root view being bound to this binding object.
   *
   * @return a new instance of {@link MemberLocationFragmentBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberLocationFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set ahead of each lookup so the throw names the first view not found. Later
    // lookups are skipped.
    missingId: {
      missingId = "imageMarker";
      ImageView imageMarker = rootView.findViewById(R.id.imageMarker);
      if (imageMarker == null) {
        break missingId;
      }

      missingId = "locationMarker";
      // locationMarker and imageMarker are each found from rootView, so their nesting does not
      // affect binding.
      LinearLayout locationMarker = rootView.findViewById(R.id.locationMarker);
      if (locationMarker == null) {
        break missingId;
      }

      missingId = "mapView";
      MapView mapView = rootView.findViewById(R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      missingId = "setCurrentAddress";
      Button setCurrentAddress = rootView.findViewById(R.id.set_current_address);
      if (setCurrentAddress == null) {
        break missingId;
      }

      // rootView has to be a FrameLayout, or this cast throws ClassCastException.
      return new MemberLocationFragmentBinding((FrameLayout) rootView, imageMarker, locationMarker,
          mapView, setCurrentAddress);
    }
    // If the map is present but there is no set_current_address view, the message ends in
    // "setCurrentAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
