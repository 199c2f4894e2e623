/*
 * Gives typed access to the two TextViews and the nested RelativeLayout of the ministry_row
 * layout, plus its RelativeLayout root. inflate builds the tree and passes it to bind, which looks
 * up ministryName, selected and smsMode in that order, and constructs the binding only when all
 * three are found.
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

public final class MinistryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ministryName;

  @NonNull
  public final TextView selected;

  /**
   * Looked up by id like the others; findViewById also checks the root itself, so this field could
   * resolve to the root if the root carries the sms_mode id.
   */
  @NonNull
  public final RelativeLayout smsMode;

  private MinistryRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView ministryName,
      @NonNull TextView selected, @NonNull RelativeLayout smsMode) {
    this.rootView = rootView;
    this.ministryName = ministryName;
    this.selected = selected;
    this.smsMode = smsMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinistryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinistryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.ministry_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinistryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    // A missing ministry_name stops the search at once, so selected and smsMode are not searched
    // and the message names ministryName.
    missingId: {
      id = R.id.ministry_name;
      missingName = "ministryName";
      TextView ministryName = rootView.findViewById(id);
      if (ministryName == null) {
        break missingId;
      }

      id = R.id.selected;
      missingName = "selected";
      TextView selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.sms_mode;
      missingName = "smsMode";
      RelativeLayout smsMode = rootView.findViewById(id);
      if (smsMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MinistryRowBinding((RelativeLayout) rootView, ministryName, selected, smsMode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
