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

/**
 * A view binding representing layout {@code R.layout.location}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class LocationBinding implements ViewBinding {
  /**
   * Set only through the private constructor, which bind calls after both lookups succeed, so this
   * field and the two TextView fields are never null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loationAddress;

  @NonNull
  public final TextView locationName;

  private LocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView loationAddress,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.loationAddress = loationAddress;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LocationBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.location} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link LocationBinding} instance.
   */
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LocationBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.location} is inflated and passed into {@link #bind(View)}.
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
   * @return a new {@link LocationBinding} instance.
   */
  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is left to the addView below, so
    // the returned view is this layout's root.
    View root = inflater.inflate(R.layout.location, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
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
   * @return a new instance of {@link LocationBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The name is assigned before the lookup so that the throw below can report which view was
      // absent.
      missingId = "loationAddress";
      TextView loationAddress = rootView.findViewById(R.id.loation_address);
      if (loationAddress == null) {
        break missingId;
      }

      missingId = "locationName";
      TextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LocationBinding((RelativeLayout) rootView, loationAddress, locationName);
    }
    // For example, a root that has location_name but no loation_address gives "Missing required
    // view with ID: loationAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
