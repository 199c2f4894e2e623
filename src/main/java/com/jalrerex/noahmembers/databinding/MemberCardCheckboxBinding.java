package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding representing layout {@code R.layout.member_card_checkbox}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberCardCheckboxBinding implements ViewBinding {
  /**
   * The root and the four view fields are assigned once, from views bind has already checked for
   * null, so none is ever null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout family;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView selectedMember;

  /**
   * Private, so instances come only from bind. Each call makes a new binding, even for a root that
   * is already bound.
   */
  private MemberCardCheckboxBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout family, @NonNull TextView memberId, @NonNull TextView selectedMember) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.family = family;
    this.memberId = memberId;
    this.selectedMember = selectedMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberCardCheckboxBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_card_checkbox} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberCardCheckboxBinding} instance.
   */
  @NonNull
  public static MemberCardCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberCardCheckboxBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_card_checkbox} is inflated and passed into {@link #bind(View)}.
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
   * @return a new {@link MemberCardCheckboxBinding} instance.
   */
  @NonNull
  public static MemberCardCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the card root. When a parent is given, it only
    // supplies layout params.
    View root = inflater.inflate(R.layout.member_card_checkbox, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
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
   * @return a new instance of {@link MemberCardCheckboxBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberCardCheckboxBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order and stop at the first null. missingId then holds that field's
    // name, and the later views are not looked up.
    missingId: {
      missingId = "checkbox";
      // If the layout holds two views with this id, findViewById returns the first one it meets in
      // the tree.
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "family";
      LinearLayout family = rootView.findViewById(R.id.family);
      if (family == null) {
        break missingId;
      }

      missingId = "memberId";
      TextView memberId = rootView.findViewById(R.id.memberId);
      if (memberId == null) {
        break missingId;
      }

      missingId = "selectedMember";
      TextView selectedMember = rootView.findViewById(R.id.selected_member);
      if (selectedMember == null) {
        break missingId;
      }

      // A ClassCastException results if rootView is not a RelativeLayout.
      return new MemberCardCheckboxBinding((RelativeLayout) rootView, checkbox, family, memberId,
          selectedMember);
    }
    // If checkbox and family are present but memberId is absent, the message ends in "memberId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
