/*
 * Binds the content_seat_selection layout: a Button, a WebView and an included section read
 * through NoInternetBinding. inflate creates the view and delegates to bind. bind checks the
 * children in field-name order and either builds the binding or throws at the first missing id, so
 * every field of a returned instance is non-null.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentSeatSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bookTicket;

  @NonNull
  public final WebView hallDesign;

  /**
   * The included section is exposed as a nested binding, built by NoInternetBinding.bind from the
   * view found under R.id.no_internet.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  private ContentSeatSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bookTicket, @NonNull WebView hallDesign, @NonNull NoInternetBinding noInternet
      ) {
    this.rootView = rootView;
    this.bookTicket = bookTicket;
    this.hallDesign = hallDesign;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps produce LayoutParams only. Attaching happens in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSeatSelectionBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "bookTicket";
      Button bookTicket = rootView.findViewById(R.id.book_ticket);
      if (bookTicket == null) {
        break missingId;
      }

      missingId = "hallDesign";
      WebView hallDesign = rootView.findViewById(R.id.hall_design);
      if (hallDesign == null) {
        break missingId;
      }

      missingId = "noInternet";
      // This is looked up as a plain View, because its own children are resolved by the nested
      // bind call. A null result still takes the shared break path with the message "noInternet".
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      // The RelativeLayout cast is the final check. It fails with ClassCastException, not
      // NullPointerException, when the root is of another type.
      return new ContentSeatSelectionBinding((RelativeLayout) rootView, bookTicket, hallDesign,
          binding_noInternet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
