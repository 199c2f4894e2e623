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

/**
 * A view binding representing layout {@code R.layout.loan_card}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class LoanCardBinding implements ViewBinding {
  /**
   * Every view field below is set once by the private constructor, which runs only after bind has
   * found each view, so none of them is ever null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final LinearLayout lableLayout;

  @NonNull
  public final RelativeLayout layoutReason;

  @NonNull
  public final TextView outstandingValue;

  @NonNull
  public final TextView perDayValue;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes in views it has already
   * checked.
   */
  private LoanCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountValue,
      @NonNull TextView descriptionValue, @NonNull LinearLayout lableLayout,
      @NonNull RelativeLayout layoutReason, @NonNull TextView outstandingValue,
      @NonNull TextView perDayValue, @NonNull TextView startDate,
      @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.amountValue = amountValue;
    this.descriptionValue = descriptionValue;
    this.lableLayout = lableLayout;
    this.layoutReason = layoutReason;
    this.outstandingValue = outstandingValue;
    this.perDayValue = perDayValue;
    this.startDate = startDate;
    this.valueLayout = valueLayout;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LoanCardBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.loan_card} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link LoanCardBinding} instance.
   */
  @NonNull
  public static LoanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LoanCardBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.loan_card} is inflated and passed into {@link #bind(View)}.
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
   * @return a new {@link LoanCardBinding} instance.
   */
  @NonNull
  public static LoanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater use parent only to build layout params for the
    // root, and it returns the inflated card itself rather than parent.
    View root = inflater.inflate(R.layout.loan_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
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
   * @return a new instance of {@link LoanCardBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static LoanCardBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup stores its field name in missingId first, so a break leaves the name of the
    // first view not found. If several are missing, only the earliest in this order is reported.
    missingId: {
      missingId = "amountValue";
      TextView amountValue = rootView.findViewById(R.id.amount_value);
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      if (amountValue == null) {
        break missingId;
      }

      missingId = "descriptionValue";
      TextView descriptionValue = rootView.findViewById(R.id.description_value);
      if (descriptionValue == null) {
        break missingId;
      }

      missingId = "lableLayout";
      LinearLayout lableLayout = rootView.findViewById(R.id.lable_layout);
      if (lableLayout == null) {
        break missingId;
      }

      missingId = "layoutReason";
      RelativeLayout layoutReason = rootView.findViewById(R.id.layout_reason);
      if (layoutReason == null) {
        break missingId;
      }

      missingId = "outstandingValue";
      TextView outstandingValue = rootView.findViewById(R.id.outstanding_value);
      if (outstandingValue == null) {
        break missingId;
      }

      missingId = "perDayValue";
      TextView perDayValue = rootView.findViewById(R.id.per_day_value);
      if (perDayValue == null) {
        break missingId;
      }

      missingId = "startDate";
      TextView startDate = rootView.findViewById(R.id.start_date);
      if (startDate == null) {
        break missingId;
      }

      missingId = "valueLayout";
      LinearLayout valueLayout = rootView.findViewById(R.id.value_layout);
      if (valueLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all eight views
      // were found.
      return new LoanCardBinding((RelativeLayout) rootView, amountValue, descriptionValue,
          lableLayout, layoutReason, outstandingValue, perDayValue, startDate, valueLayout);
    }
    // Reached only through a break. If every earlier view exists but start_date does not, the
    // message is "Missing required view with ID: startDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
