/*
 * Binds the bus_service_header_layout layout: a RelativeLayout root holding a CardView, a
 * RelativeLayout named mainLayout, and a TextView with its own container. inflate inflates without
 * attaching, appends the root to the parent when asked, and then calls bind. bind resolves the
 * four views in order and constructs the binding only when all are present; otherwise it throws
 * with the first missing field name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class BusServiceHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView primaryMember;

  @NonNull
  public final RelativeLayout primaryMemberLayout;

  /**
   * Private, so instances come only from bind; the three RelativeLayout parameters must stay in
   * the same order as the arguments in bind.
   */
  private BusServiceHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView primaryMember, @NonNull RelativeLayout primaryMemberLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mainLayout = mainLayout;
    this.primaryMember = primaryMember;
    this.primaryMemberLayout = primaryMemberLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was given to bind.
    return rootView;
  }

  @NonNull
  public static BusServiceHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusServiceHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides LayoutParams creation here; attaching is done on the next
    // line.
    View root = inflater.inflate(R.layout.bus_service_header_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusServiceHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "cardView";
      // findViewById also checks the root itself, so a root carrying one of these ids would be
      // returned for that field.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "primaryMember";
      TextView primaryMember = rootView.findViewById(R.id.primary_member);
      if (primaryMember == null) {
        break missingId;
      }

      missingId = "primaryMemberLayout";
      RelativeLayout primaryMemberLayout = rootView.findViewById(R.id.primary_member_layout);
      if (primaryMemberLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException once all four lookups succeed.
      return new BusServiceHeaderLayoutBinding((RelativeLayout) rootView, cardView, mainLayout,
          primaryMember, primaryMemberLayout);
    }
    // Example: if primary_member is absent, the message ends in "primaryMember", and
    // primaryMemberLayout is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
