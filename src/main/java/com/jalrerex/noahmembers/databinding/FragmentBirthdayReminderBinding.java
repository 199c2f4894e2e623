/*
 * Binds the fragment_birthday_reminder layout, including an included no_internet section wrapped
 * in its own NoInternetBinding, under a RelativeLayout root. inflate builds the tree and hands it
 * to bind, which checks each ID in a fixed order. bind throws NullPointerException with the first
 * missing name, so a returned binding always has all six fields set. The nested binding is created
 * inside bind from the found view, so callers reach the views of that section through noInternet.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentBirthdayReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView getBirthdays;

  /**
   * Holds a nested binding rather than a view. Views of the included section are reached through
   * this object.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final TextView untilDate;

  @NonNull
  public final WebView webView;

  private FragmentBirthdayReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView getBirthdays,
      @NonNull NoInternetBinding noInternet, @NonNull TextView sinceDate,
      @NonNull TextView untilDate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.getBirthdays = getBirthdays;
    this.noInternet = noInternet;
    this.sinceDate = sinceDate;
    this.untilDate = untilDate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_birthday_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayReminderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "dateContainer";
      LinearLayout dateContainer = rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "getBirthdays";
      TextView getBirthdays = rootView.findViewById(R.id.get_birthdays);
      if (getBirthdays == null) {
        break missingId;
      }

      missingId = "noInternet";
      // Looked up as a plain View because only its presence is checked here. The nested binding is
      // built from it on the next step.
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      // Runs before sinceDate, untilDate and webView are looked up, so the nested bind call
      // happens even when one of those later IDs turns out to be missing.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "sinceDate";
      TextView sinceDate = rootView.findViewById(R.id.since_date);
      if (sinceDate == null) {
        break missingId;
      }

      missingId = "untilDate";
      TextView untilDate = rootView.findViewById(R.id.until_date);
      if (untilDate == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw no_internet view, to the constructor. The root must
      // be a RelativeLayout for the cast to succeed.
      return new FragmentBirthdayReminderBinding((RelativeLayout) rootView, dateContainer,
          getBirthdays, binding_noInternet, sinceDate, untilDate, webView);
    }
    // Reached only by a break, so missingId names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
